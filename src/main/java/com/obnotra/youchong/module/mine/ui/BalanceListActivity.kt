/*
 * Paged wallet-balance list with pull-to-refresh and endless loading. Both refresh and load-more
 * go through loadData, which requests the page at cursor from API.mine().walletBalance. The
 * returned next cursor is stored for the following call. setPageData then fills the adapter from
 * the response, resetting or appending, with emptyData supplying the empty-list state.
 */
package com.obnotra.youchong.module.mine.ui

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.model.ListEmptyData
import com.obnotra.youchong.common.util.setPageData
import com.obnotra.youchong.common.widget.BindingTypes
import com.obnotra.youchong.databinding.ToolbarListBinding
import com.obnotra.youchong.common.module.mine.api.mine
import com.gyf.barlibrary.ImmersionBar
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import ezy.app.rx.autoDispose
import ezy.app.net.API
import ezy.app.rx.observeOnMainSafely
import ezy.handy.extension.dp2px
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import ezy.ui.widget.recyclerview.decoration.HorizontalDividerItemDecoration

/**
 * 余额明细
 */

class BalanceListActivity : BaseBindingActivity<ToolbarListBinding>(), OnRefreshListener, EndlessAdapter.OnLoadMoreListener {
    private val immersionBar: ImmersionBar by lazy {
        ImmersionBar.with(this)
    }
    private var emptyData: ListEmptyData = ListEmptyData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .init()
        ImmersionBar.setTitleBar(this, mBinding.toolbar)

        mBinding.list.layoutManager = LinearLayoutManager(this)
        mBinding.list.addItemDecoration(HorizontalDividerItemDecoration.Builder(this)
                .drawable(R.drawable.divider)
                .margin(dp2px(this, 17f))
                .build()
        )
        mBinding.list.adapter = adapter
        // Refresh and load-more share loadData, and only refresh passes reset.
        mBinding.refreshLayout.setOnRefreshListener(this)
        adapter.setOnLoadMoreListener(this)
        loadData(true)
    }

    /**
     * Property initializers run at construction, so the adapter already exists when onCreate
     * assigns it, even though it is declared below.
     */
    private val adapter = EndlessAdapter(
            BindingTypes.balanceListBinding,
            BindingTypes.emptyListBinding
    )

    override fun getLayoutId(): Int = R.layout.activity_balance_list

    /**
     * Empty until the first loadData. onCreate always calls loadData with reset, so no request is
     * ever sent with the empty cursor.
     */
    private var cursor = ""

    override fun onLoadMore() {
        loadData(false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData(true)
    }

    private fun loadData(reset: Boolean) {
        // A reset restarts from "0"; otherwise the saved cursor is sent. For example, if the first
        // page returns next = "20", the following load-more requests "20".
        cursor = if (reset) "0" else cursor

        API.mine()
                .walletBalanceList(cursor)
                .observeOnMainSafely()
                .doOnComplete {
                    // Posted to the UI thread because the refresh layout is a view.
                    runOnUiThread {
                        mBinding.refreshLayout.finishRefresh()
                    }
                }
                .autoDispose(this)
                .subscribe {
                    // Saved before setPageData, so the next onLoadMore continues from this page.
                    cursor = it.data.next
                    setPageData(adapter, it.data, reset, emptyData)
                }
    }
}
