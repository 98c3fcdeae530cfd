/*
 * Shows a paged list of walk-dog orders for one tab status, taken from the fragment arguments.
 * Pull-to-refresh, RefreshOrderListEvent and MineOrderEvent all reset the paging cursor and reload
 * the first page. Load-more asks for the next page using the cursor from the last response. Each
 * response goes through Utils.setDataPage together with the shared empty-state holder. Tapping a
 * row routes to the order detail screen with that row's orderId.
 */
package com.obnotra.youchong.common.module.mine.ui

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingFragment
import com.obnotra.youchong.common.binding.BindingType
import com.obnotra.youchong.common.model.ListEmptyData
import com.obnotra.youchong.common.module.mine.MineOrderEvent
import com.obnotra.youchong.common.module.mine.api.mine
import com.obnotra.youchong.common.module.mine.data.MineWalkDogOrderInfo
import com.obnotra.youchong.common.module.mine.event.RefreshOrderListEvent
import com.obnotra.youchong.common.util.Utils
import com.obnotra.youchong.common.widget.ItemTypes
import com.obnotra.youchong.databinding.FragmentWalkDogOrderBinding
import com.obnotra.youchong.databinding.ItemMineOrderWalkDogBinding

import ezy.app.net.API
import ezy.app.rx.RxBus
import ezy.app.rx.lifecycle
import ezy.handy.extension.dp2px
import ezy.handy.extension.put
import ezy.router.Router
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import ezy.ui.widget.recyclerview.decoration.HorizontalDividerItemDecoration

import android.databinding.DataBindingUtil

class WalkDogOrderFragment : BaseBindingFragment<FragmentWalkDogOrderBinding>(), EndlessAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Starts at 0 and is replaced by the position of each MineOrderEvent; it is sent as the second
     * argument of every orderReplaceList call.
     */
    private var mPosition: Int = 0
    private var mTabStatus: Int = 0
    private lateinit var mAdapter: EndlessAdapter
    private var mEmpty = ListEmptyData()
    /**
     * Paging cursor: an empty string requests the first page, and every response overwrites it
     * with its next value.
     */
    private var mNext: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle or key falls back to status 0.
        mTabStatus = arguments?.getInt(TAB_TYPE, 0) ?: 0
        val type = BindingType.create(MineWalkDogOrderInfo::class.java, R.layout.item_mine_order_walk_dog)
        mAdapter = EndlessAdapter(type, ItemTypes.EMPTY)

        mBinding.list.run {
            layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(HorizontalDividerItemDecoration.Builder(view.context)
                    .drawable(R.drawable.divider)
                    .margin(view.context.dp2px(17f))
                    .build())
            adapter = mAdapter
        }
        mBinding.refresh.setOnRefreshListener(this)
        mAdapter.setOnLoadMoreListener(this)
        // The row's bound item is read from its data binding; a view without a binding is ignored.
        type.setOnItemClick { view, position: Int, l: Long ->
            DataBindingUtil.findBinding<ItemMineOrderWalkDogBinding>(view)?.let {
                val item = it.item as MineWalkDogOrderInfo
                Router.of("walkdog/order/detail")
                        .extras {
                            put("orderId", item.orderId)
                        }
                        .go(view!!.context)
            }
        }
        // The first page is requested as soon as the list and listeners are set up, before either
        // event subscription exists.
        onRefresh()
        initEvent()
        // Reloads from the first page but keeps the current mPosition, unlike MineOrderEvent.
        RxBus.of(RefreshOrderListEvent::class.java)
                .lifecycle(this)
                .subscribe { getData(true) }
    }

    private fun initEvent() {
        RxBus.of(MineOrderEvent::class.java)
                .lifecycle(this)
                .subscribe {
                    mPosition = it.position
                    getData(true)
                }
    }

    override fun onRefresh() {
        getData(true)
    }

    private fun getData(isRefresh: Boolean) {
        // Refresh clears the cursor, while load-more reuses it; e.g. a refresh sends "", the
        // reply's next "x" is stored, and the following load-more sends "x".
        mNext = if (isRefresh) "" else mNext
        API.mine().orderReplaceList(mNext, mPosition, mTabStatus)
                .doOnTerminate {
                    // stop the pull-to-refresh indicator once loading finishes
                    activity!!.runOnUiThread {
                        mBinding.refresh.isRefreshing = false
                    }
                }
                .lifecycle(this)
                .subscribe {
                    // The cursor is saved before the adapter update, so the next onLoadMore
                    // continues after this page.
                    mNext = it.data.next
                    Utils.setDataPage(mAdapter, it.data, isRefresh, mEmpty)
                }
    }

    override fun onLoadMore() {
        getData(false)
    }

    override fun getLayoutId(): Int = R.layout.fragment_walk_dog_order

    companion object {
        private const val TAB_TYPE = "tab_status"

        /**
         * The type is stored under TAB_TYPE and read back as mTabStatus in onViewCreated.
         */
        internal fun newInstance(type: Int) =
                WalkDogOrderFragment().apply {
                    arguments = Bundle().apply {
                        putInt(TAB_TYPE, type)
                    }
                }
    }
}
