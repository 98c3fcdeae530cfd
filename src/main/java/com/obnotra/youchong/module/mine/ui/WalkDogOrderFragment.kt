/*
 * Shows a paged, pull-to-refresh list of walk-dog orders for the tab given in the fragment
 * arguments. The first page is requested in onViewCreated. Swipe refresh, RefreshOrderEvent and
 * MineOrderEvent reload from the start, while the adapter's load-more callback continues from
 * nextCursor, which each response overwrites. filter and tabStatus go with every request, and
 * tapping a row opens the order detail route with that row's order id.
 */
package com.obnotra.youchong.module.mine.ui

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.OrientationHelper
import android.view.View

import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingFragment
import com.obnotra.youchong.common.binding.BindingType
import com.obnotra.youchong.common.model.ListEmptyData
import com.obnotra.youchong.common.util.ViewHelper
import com.obnotra.youchong.common.widget.BindingTypes
import com.obnotra.youchong.databinding.ListRefreshLayoutBinding
import com.obnotra.youchong.databinding.WalkDogOrderBinding
import com.obnotra.youchong.common.module.mine.api.mine
import com.obnotra.youchong.common.module.mine.MineOrderEvent
import com.obnotra.youchong.module.mine.data.MineWalkDogOrderInfo
import com.obnotra.youchong.module.mine.support.RefreshOrderEvent

import ezy.app.rx.EventBus
import ezy.app.rx.autoDispose
import com.evdavo.hive.common.net.MyFilter
import ezy.app.net.API
import ezy.handy.extension.dp2px
import ezy.handy.extension.put
import ezy.router.Router
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import ezy.ui.widget.recyclerview.decoration.HorizontalDividerItemDecoration

import android.databinding.DataBindingUtil

/**
 * Acts as its own refresh and load-more listener, so both gestures end up in loadOrders with a
 * different isRefresh flag.
 */
class WalkDogOrderFragment : BaseBindingFragment<ListRefreshLayoutBinding>(),
        SwipeRefreshLayout.OnRefreshListener, EndlessAdapter.OnLoadMoreListener {

    private lateinit var adapter: EndlessAdapter
    /**
     * Paging cursor saved from the last response and sent by the next load-more request;
     * loadOrders clears it on refresh.
     */
    private var nextCursor: String = ""
    private var emptyData = ListEmptyData()
    private var tabStatus: Int = 0
    /**
     * Set from MineOrderEvent.position and sent with every later request; it stays 0 until such an
     * event arrives.
     */
    private var filter: Int = 0

    companion object {
        /**
         * Stores tabStatus under the tab_status key that onViewCreated reads back, so the tab is
         * kept in the fragment arguments when Android recreates the fragment.
         */
        fun newInstance(tabStatus: Int): WalkDogOrderFragment {
            val fragment = WalkDogOrderFragment()
            val args = Bundle()
            args.putInt("tab_status", tabStatus)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a missing key both fall back to tab 0.
        tabStatus = arguments?.getInt("tab_status", 0) ?: 0
        val provider = BindingType.create(MineWalkDogOrderInfo::class.java, R.layout.item_mine_order_walk_dog)
        adapter = EndlessAdapter(provider, BindingTypes.emptyListBinding)
        mBinding.list.layoutManager = LinearLayoutManager(view.context, OrientationHelper.VERTICAL, false)
        mBinding.list.addItemDecoration(HorizontalDividerItemDecoration.Builder(view.context)
                .drawable(R.drawable.divider)
                .margin(dp2px(view.context, 17f))
                .build())
        mBinding.list.adapter = adapter
        mBinding.refreshLayout.setOnRefreshListener(this)
        adapter.setOnLoadMoreListener(this)
        // The order is read from the clicked row's data binding, not from the adapter position; a
        // row without a WalkDogOrderBinding is ignored.
        provider.setOnItemClick { v, _, _ ->
            val bd = DataBindingUtil.findBinding<WalkDogOrderBinding>(v!!)
            bd?.let {
                val info = it.order as MineWalkDogOrderInfo
                Router.of("order/detail")
                        .extras { put("orderId", info.orderId) }
                        .go(v.context)
            }
        }
        onRefresh()
        observeRefreshEvent()
        // Both event subscriptions are tied to the fragment's lifecycle through autoDispose; this
        // one reloads page one with the current filter.
        EventBus.eventsOf(RefreshOrderEvent::class.java).autoDispose(this).subscribe {
            loadOrders(true)
        }
    }

    private fun observeRefreshEvent() {
        EventBus.eventsOf(MineOrderEvent::class.java).autoDispose(this).subscribe {
            // The position is saved before reloading, so the new first page and later pages use
            // it.
            filter = it.position
            loadOrders(true)
        }
    }

    override fun onRefresh() {
        loadOrders(true)
    }

    private fun loadOrders(isRefresh: Boolean) {
        // Refresh clears the cursor and load more reuses the saved one. For example, after a
        // response whose next is c2, onLoadMore sends c2 and onRefresh sends the cleared value.
        nextCursor = if (isRefresh) "" else nextCursor
        API.mine().orderReplaceList(nextCursor, filter, tabStatus)
                .filter(MyFilter.filter)
                .doFinally {
                    // stop the refresh indicator once the request has finished
                    activity!!.runOnUiThread {
                        // Posted to the UI thread because doFinally runs on whatever thread the
                        // stream ends on.
                        mBinding.refreshLayout.isRefreshing = false
                    }
                }.autoDispose(this).subscribe { result ->
                    nextCursor = result.data.next
                    ViewHelper.setPageData(adapter, result.data, isRefresh, emptyData)
                }
    }

    override fun onLoadMore() {
        // Continues from nextCursor without clearing it.
        loadOrders(false)
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_walk_dog_order
    }

}
