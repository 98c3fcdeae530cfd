/*
 * Lists discover actions vertically, with pull-to-refresh and cursor-based load-more. mNext
 * carries the cursor between requests: getData clears it to an empty string on a refresh, and each
 * response overwrites it with data.next for the following onLoadMore. onCreate sets up the title
 * bar, adapter, divider and listeners before calling getData(true), because the response callback
 * writes into mAdapter. Completion of any request stops the refresh indicator, and each page is
 * applied through Utils.setDataPage with the shared mEmptyData.
 */
package com.obnotra.youchong.common.module.dog.ui

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.model.ListEmptyData
import com.obnotra.youchong.common.module.discover.api.discover
import com.obnotra.youchong.common.util.Utils
import com.obnotra.youchong.common.widget.ItemTypes
import com.obnotra.youchong.databinding.ActivityDiscoverActionBinding
import com.gyf.barlibrary.ImmersionBar
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import ezy.app.net.API
import ezy.app.rx.lifecycle
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import ezy.ui.widget.recyclerview.decoration.HorizontalDividerItemDecoration

class DiscoverActionActivity : BaseBindingActivity<ActivityDiscoverActionBinding>(), OnRefreshListener,
    EndlessAdapter.OnLoadMoreListener {

    /**
     * Paging cursor read and written only in getData. It is empty before the first response and
     * after every refresh.
     */
    private var mNext = ""
    /**
     * Built lazily on first access in onCreate, where keyboardEnable(true) is set before init()
     * applies the bar settings.
     */
    private val mImmersionBar: ImmersionBar by lazy {
        ImmersionBar.with(this)
    }
    private var mEmptyData: ListEmptyData = ListEmptyData()
    override fun getLayoutId(): Int {
        return R.layout.activity_discover_action
    }

    private lateinit var mAdapter: EndlessAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.setTitleBar(this, mBinding.toolbar)

        mImmersionBar.keyboardEnable(true)
            .init()

        mAdapter = EndlessAdapter(
            ItemTypes.ITEM_DISCOVER_ACTION ,ItemTypes.EMPTY
        )
        mBinding.refresh.setOnRefreshListener(this)
        mBinding.list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Separates rows with the divider_h10dp drawable.
        mBinding.list.addItemDecoration(HorizontalDividerItemDecoration.Builder(this).drawable(R.drawable.divider_h10dp).build())
        mBinding.list.adapter = mAdapter
        mAdapter.setOnLoadMoreListener(this)
        getData(true)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getData(true)
    }

    private fun getData(isRefresh: Boolean) {

        // For example, a refresh sends an empty cursor even if an earlier load-more had stored
        // one. A load-more reuses whatever the previous response saved.
        mNext = if (isRefresh) "" else mNext
        API.discover().discoverActionList(mNext).doOnTerminate {
                mBinding.refresh.finishRefresh()
            }.lifecycle(this).subscribe {
                // Stored for the next onLoadMore call before the page is handed to setDataPage.
                mNext = it.data.next
                Utils.setDataPage(mAdapter, it.data, isRefresh, mEmptyData)
            }
    }

    override fun onLoadMore() {
        getData(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        mImmersionBar.destroy()
    }

}
