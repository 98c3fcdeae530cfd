/*
 * Shows a paged, pull-to-refresh list of skill entries from the discover API. Startup,
 * pull-to-refresh and the adapter's load-more callback all go through loadData. loadData keeps the
 * paging cursor in nextPage: a refresh discards it, a load-more sends the stored one, and each
 * successful response replaces it.
 */
package com.obnotra.youchong.module.dog.ui

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.model.ListEmptyData
import com.obnotra.youchong.common.util.ViewHelper
import com.obnotra.youchong.common.widget.BindingTypes
import com.obnotra.youchong.databinding.SimpleListPageBinding
import com.obnotra.youchong.common.module.discover.api.discover
import com.gyf.barlibrary.ImmersionBar
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import ezy.app.net.API
import ezy.app.rx.autoDispose
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import ezy.ui.widget.recyclerview.decoration.HorizontalDividerItemDecoration

class DiscoverSkillListActivity: BaseBindingActivity<SimpleListPageBinding>(), OnRefreshListener, EndlessAdapter.OnLoadMoreListener {
    private val mImmersionBar: ImmersionBar by lazy {
        ImmersionBar.with(this)
    }
    private lateinit var mAdapter: EndlessAdapter
    /**
     * Paging cursor returned by the last successful response.
     */
    private var nextPage: String = ""
    private var emptyData = ListEmptyData()

    override fun getLayoutId() = R.layout.activity_discover_skill

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.setTitleBar(this, mBinding.toolbar)
        mImmersionBar.keyboardEnable(true).init()
        mAdapter = EndlessAdapter(BindingTypes.discoverSkillBinding, BindingTypes.emptyListBinding)
        mBinding.refreshLayout.setOnRefreshListener(this)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.recyclerView.addItemDecoration(HorizontalDividerItemDecoration.Builder(this)
                .drawable(R.drawable.divider_h10dp).build())
        mBinding.recyclerView.adapter = mAdapter
        // Load-more is wired only after the adapter is attached, and the first page is requested
        // right after.
        mAdapter.setOnLoadMoreListener(this)
        loadData(true)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData(true)
    }

    private fun loadData(refresh: Boolean) {
        // On refresh the cursor is dropped; on load-more the previous cursor is reused.
        nextPage = if (refresh) "" else nextPage
        API.discover().discoverSkillList(nextPage)
            .doFinally {
                mBinding.refreshLayout.finishRefresh()
            }
            .autoDispose(this)
            .subscribe {
                // The cursor changes only on success, so a failed load-more can be retried with
                // the same value.
                nextPage = it.data.next
                // The whole response data is passed to setPageData, instead of items and hasMore
                // separately as on the novice screen.
                ViewHelper.setPageData(mAdapter, it.data, refresh, emptyData)
            }
    }

    override fun onLoadMore() {
        loadData(false)
    }
}
