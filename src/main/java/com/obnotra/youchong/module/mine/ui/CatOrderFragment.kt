/*
 * Shows one paged, pull-to-refresh list of cat orders, filtered by the cat type and tab status
 * from its arguments. The first load and pull-to-refresh call loadOrders with refresh set, which
 * clears the paging token. Reaching the list end calls it without refresh, reusing the token the
 * last response returned. Tapping a row routes to the detail page chosen for the cat type, passing
 * that row's order id.
 */
package com.obnotra.youchong.module.mine.ui

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingFragment
import com.obnotra.youchong.common.binding.BindingType
import com.obnotra.youchong.common.model.ListEmptyData
import com.obnotra.youchong.common.util.ViewHelper
import com.obnotra.youchong.common.widget.BindingTypes
import com.obnotra.youchong.databinding.CatOrderItemBinding
import com.obnotra.youchong.databinding.ListRefreshBinding
import com.obnotra.youchong.common.module.mine.api.mine
import com.obnotra.youchong.module.mine.data.CatOrderInfo
import com.elvishew.xlog.XLog
import ezy.app.net.API
import ezy.app.rx.autoDispose
import ezy.handy.extension.dp2px
import ezy.handy.extension.put
import ezy.router.Router
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import ezy.ui.widget.recyclerview.decoration.HorizontalDividerItemDecoration

class CatOrderFragment : BaseBindingFragment<ListRefreshBinding>(), SwipeRefreshLayout.OnRefreshListener, EndlessAdapter.OnLoadMoreListener {
    private var catType = 1
    private var tabStatus = 0
    private lateinit var mItem : BindingType
    private lateinit var mAdapter: EndlessAdapter
    private var emptyData = ListEmptyData()
    /**
     * Paging cursor taken from the previous response's data.next. An empty value requests the
     * first page.
     */
    private var nextToken = ""

    override fun getLayoutId(): Int = R.layout.fragment_mine_cat_foster_order
    private var catName = "cat/foster/order/detail"

    companion object FACTORY {
        /**
         * @param catType 领养类型（1：寄养领养，2:认养领养，3:爱抚领养）
         */
        fun create(catType : Int , tabStatus : Int) = CatOrderFragment().apply {
            // These values are read back in onViewCreated, which falls back to type 1 and status 0
            // when they are absent.
            arguments = Bundle().apply {
                putInt("cat_type",catType)
                putInt("tab_status",tabStatus)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        catType = arguments?.getInt("cat_type", 1)?:1;
        tabStatus = arguments?.getInt("tab_status", 0)?:0;
        // route of the order detail page for this cat type
        catName = when (catType) {
            1 -> "cat/foster/order/detail"
            2 -> "cat/rent/detail"
            3 -> "cat/fondle/detail"
            else -> "cat/foster/order/detail"
        }

        // Rows inflate item_cat_order bound to CatOrderInfo, so the click listener set on mItem
        // below receives views of this layout.
        mItem = BindingType.create(CatOrderInfo::class.java, R.layout.item_cat_order)
        mAdapter = EndlessAdapter(mItem, BindingTypes.emptyListBinding);

        mBinding.list.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        mBinding.list.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(view.context).drawable(R.drawable.divider)
                .margin(view.context.dp2px(17f)).build())
        mBinding.list.adapter = mAdapter
        mBinding.refreshLayout.setOnRefreshListener(this)
        mAdapter.setOnLoadMoreListener(this);
        mItem.setOnItemClick { view, position, id ->
            DataBindingUtil.getBinding<CatOrderItemBinding>(view)?.let {
                XLog.d("aaaaaaaaaaaaaaacat==" + catName);
                val cat = it.catOrderInfo as CatOrderInfo
                // catName was resolved from catType earlier, so a type 2 order opens
                // cat/rent/detail with the order id as an extra.
                Router.of(catName).extras {
                    put("orderId", cat.orderId)
                }.go(view.context)
            }
        }

        // Starts the first page load as soon as the list is wired up.
        onRefresh()
    }

    override fun onRefresh() {
        loadOrders(true);
    }
    private fun loadOrders(refresh: Boolean) {
        // A refresh restarts from the first page. A load-more keeps the cursor, so the second page
        // request sends whatever next the first page returned.
        nextToken = if (refresh) "" else nextToken
        API.mine().orderCatList(nextToken, catType, tabStatus)
            .doAfterTerminate {
                activity!!.runOnUiThread(Runnable {
                    mBinding.refreshLayout.setRefreshing(false)
                })
            }
            .autoDispose(this).subscribe {
                // The cursor is stored before the page reaches the adapter, so the next onLoadMore
                // continues after this page.
                nextToken = it.data.next;
                ViewHelper.setPageData(mAdapter, it.data, refresh, emptyData)
            }
    }
    override fun onLoadMore() {
        loadOrders(false);
    }


}
