/*
 * Shows a paged, pull-to-refresh list of cat orders for one cat type and one tab, and opens a
 * detail screen when an item is tapped. newInstance stores both ints in the fragment arguments.
 * onViewCreated reads them back, picks the detail route, wires the adapter, divider, refresh and
 * load-more listeners, then loads the first page. Refresh and load-more both go through getData,
 * which differ only in whether the paging cursor mNext is cleared first.
 */
package com.obnotra.youchong.common.module.mine.ui

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingFragment
import com.obnotra.youchong.common.binding.BindingType
import com.obnotra.youchong.common.model.ListEmptyData
import com.obnotra.youchong.common.module.mine.api.mine
import com.obnotra.youchong.common.module.mine.data.CatOrderInfo
import com.obnotra.youchong.common.util.Utils
import com.obnotra.youchong.common.widget.ItemTypes
import com.obnotra.youchong.databinding.FragmentMineCatFosterOrderBinding
import com.obnotra.youchong.databinding.ItemCatOrderBinding
import com.elvishew.xlog.XLog
import ezy.app.net.API
import ezy.app.rx.lifecycle
import ezy.handy.extension.dp2px
import ezy.handy.extension.put
import ezy.router.Router
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import ezy.ui.widget.recyclerview.decoration.HorizontalDividerItemDecoration

class CatOrderFragment : BaseBindingFragment<FragmentMineCatFosterOrderBinding>(), EndlessAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    private lateinit var mAdapter: EndlessAdapter
    private lateinit var mItem: BindingType
    /**
     * Both ints are sent with every list request; the defaults here match the fallbacks used when
     * the arguments lack a key.
     */
    private var mTabType: Int = 0
    private var mCatType = 1
    private var mEmpty = ListEmptyData()
    /**
     * Paging cursor. It is empty for the first page and replaced by result.data.next after each
     * response, so load-more asks for what follows the last page received.
     */
    private var mNext: String = ""
    /**
     * Route opened on item tap, chosen from mCatType in onViewCreated. For example, type 2 gives
     * "cat/rent/detail", and any unknown type falls back to the foster route.
     */
    private var mUri = "cat/foster/order/detail"

    companion object {
        private const val TAB_TYPE = "tab_status"
        private const val CAT_TYPE = "cat_type"
        /**
         * Values go into arguments rather than fields so they survive the fragment being
         * re-created by the system.
         */
        internal fun newInstance(catType: Int, tabType: Int): CatOrderFragment {
            val fragment = CatOrderFragment()
            var bundle = Bundle()
            bundle.putInt(CAT_TYPE, catType)
            bundle.putInt(TAB_TYPE, tabType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_mine_cat_foster_order

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mCatType = arguments?.getInt(CAT_TYPE, 1) ?: 1
        mTabType = arguments?.getInt(TAB_TYPE, 0) ?: 0

        when (mCatType) {
            1 -> {
                mUri = "cat/foster/order/detail"
            }
            2 -> {
                mUri = "cat/rent/detail"
            }
            3 -> {
                mUri = "cat/fondle/detail"
            }
            else -> {
                mUri = "cat/foster/order/detail"
            }
        }

        mItem = BindingType.create(CatOrderInfo::class.java, R.layout.item_cat_order)
        // mItem must be created before the adapter and before the click handler below, because
        // both use it.
        mAdapter = EndlessAdapter(mItem, ItemTypes.EMPTY)
        mBinding.list.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        mBinding.list.addItemDecoration(HorizontalDividerItemDecoration.Builder(view.context)
                .drawable(R.drawable.divider).margin(view.context.dp2px(17f)).build())

        mBinding.list.setAdapter(mAdapter)
        mBinding.refresh.setOnRefreshListener(this)
        mAdapter.setOnLoadMoreListener(this)

        // Tapping an item looks up the data binding of the tapped view. If the view has none,
        // nothing happens; otherwise the bound item is cast to CatOrderInfo and its orderId is
        // passed as an extra to mUri.
        mItem.setOnItemClick { v, position, id ->
            DataBindingUtil.findBinding<ItemCatOrderBinding>(v)
                    ?.let {
                        XLog.d("aaaaaaaaaaaaaaacat==" + mUri)
                        val item = it.item as CatOrderInfo
                        val goToCatOrder = Router.of(mUri).extras {
                            put("orderId", item.orderId)
                        }
                        goToCatOrder.go(v.context)
                    }


        }
        // Loads the first page at once, taking the same path as a pull-to-refresh.
        onRefresh()
    }

    override fun onRefresh() {
        getData(true)
    }

    private fun getData(isRefresh: Boolean) {
        // A refresh clears the cursor so the request starts again at the first page, while a
        // load-more reuses the stored cursor.
        mNext = (if (isRefresh) "" else mNext)
        API.mine()
                .orderCatList(mNext, mCatType, mTabType)
                .doOnTerminate {
                    // Stops the refresh spinner when the stream completes or fails. runOnUiThread
                    // keeps the view change on the main thread, whichever thread ends the stream.
                    activity!!.runOnUiThread {
                        mBinding.refresh.setRefreshing(false)
                    }
                }
                .lifecycle(this)
                .subscribe { result ->
                    mNext = result.data.next
                    // The cursor is saved first. isRefresh and mEmpty are passed so the helper
                    // knows which kind of request produced the page.
                    Utils.setDataPage(mAdapter, result.data, isRefresh, mEmpty)
                }

    }

    override fun onLoadMore() {
        getData(false)
    }
}
