/*
 * Shows the wallet balance records as a paged list with pull-to-refresh and load-more. onCreate
 * sets up the dark status-bar text, the vertical list with inset dividers and the adapter. It
 * registers the activity as both the refresh and the load-more listener, then loads the first
 * page. Both triggers go through getData, which shares the mNext page cursor. Each response goes
 * to Utils.setDataPage together with the refresh flag and the mEmpty placeholder.
 */
package com.obnotra.youchong.common.module.mine.ui

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.model.ListEmptyData
import com.obnotra.youchong.common.module.mine.api.mine
import com.obnotra.youchong.common.util.Utils
import com.obnotra.youchong.common.widget.ItemTypes
import com.obnotra.youchong.databinding.ActivityBalanceListBinding
import com.evdavo.hive.common.net.MyFilter
import com.gyf.barlibrary.ImmersionBar
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import ezy.app.net.API
import ezy.app.rx.lifecycle
import ezy.handy.extension.dp2px
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import ezy.ui.widget.recyclerview.decoration.HorizontalDividerItemDecoration

/**
 * 余额记录
 */
class BalanceListActivity : BaseBindingActivity<ActivityBalanceListBinding>(), OnRefreshListener,
    EndlessAdapter.OnLoadMoreListener {

    private val mImmersionBar: ImmersionBar by lazy {
        ImmersionBar.with(this)
    }

    override val layoutId: Int
        get() = R.layout.activity_balance_list
    //空布局
    private var mEmpty: ListEmptyData = ListEmptyData()
    /**
     * Registers two row types: balance records and the empty placeholder that can be shown when
     * there is no data.
     */
    private var mAdapter: EndlessAdapter = EndlessAdapter(
        ItemTypes.BALANCE_LIST,
        ItemTypes.EMPTY
    )
    //分页下标
    private var mNext: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar.keyboardEnable(true)
            .statusBarDarkFont(true)
            .init()
        ImmersionBar.setTitleBar(this, mBinding.toolbar)
        mBinding.list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.list.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(this)
                .drawable(R.drawable.divider)
                .margin(dp2px(17f)).build()
        )
        mBinding.list.adapter = mAdapter
        mBinding.refresh.setOnRefreshListener(this)
        mAdapter.setOnLoadMoreListener(this)
        // The first load is treated as a refresh, so the cursor starts at "0".
        getData(true)
    }

    override fun onLoadMore() {
        getData(false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getData(true)
    }

    /**
     * A refresh resets mNext to "0", while load-more keeps the cursor stored from the last
     * response. For example, if a refresh returns next "20", the following load-more starts with
     * mNext "20".
     */
    private fun getData(isRefresh: Boolean) {
        //如果是刷新next为0
        mNext = if (isRefresh) "0" else mNext
        // Responses rejected by MyFilter never reach subscribe. doOnTerminate stops the refresh
        // spinner on the UI thread, and lifecycle ties the subscription to this activity.
        mine(API).walletBalanceList(mNext)
            .filter(MyFilter.filter)
            .doOnTerminate { runOnUiThread { mBinding.refresh.finishRefresh() } }
            .lifecycle(this)
            .subscribe {
                // Saves the server's cursor for the next onLoadMore before the page is placed in
                // the adapter.
                mNext = it.data.next
                //将分页数据放入列表以展示到UI
                Utils.setDataPage(mAdapter, it.data, isRefresh, mEmpty)
            }
    }

}
