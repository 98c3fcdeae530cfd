/*
 * Shows a paged, pull-to-refresh list of discover skill items. onCreate sets up the toolbar, list
 * and adapter, then loads the first page. A pull-to-refresh restarts from an empty cursor, while
 * the adapter's load-more callback continues from the cursor saved by the previous response. Every
 * response overwrites that cursor and passes its data to Utils.setDataPage along with the refresh
 * flag.
 */
package com.obnotra.youchong.common.module.dog.ui

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.model.ListEmptyData
import com.obnotra.youchong.common.module.discover.api.discover
import com.obnotra.youchong.common.util.Utils
import com.obnotra.youchong.common.widget.ItemTypes
import com.obnotra.youchong.databinding.ActivityDiscoverSkillBinding
import com.gyf.barlibrary.ImmersionBar
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import ezy.app.net.API
import ezy.app.rx.lifecycle
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import ezy.ui.widget.recyclerview.decoration.HorizontalDividerItemDecoration

import io.reactivex.functions.Consumer

class DiscoverSkillListActivity : BaseBindingActivity<ActivityDiscoverSkillBinding>(),
        OnRefreshListener,
        EndlessAdapter.OnLoadMoreListener {

    private lateinit var mAdapter: EndlessAdapter
    /**
     * The same instance is handed to every Utils.setDataPage call for the empty-list case.
     */
    private var mEmptyData = ListEmptyData()
    /**
     * Paging cursor sent to discoverSkillList; the empty string requests the first page.
     */
    private var mNext: String = ""
    private val mImmersionBar: ImmersionBar by lazy {
        ImmersionBar.with(this!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.setTitleBar(this!!, mBinding.toolbar)
        mImmersionBar.keyboardEnable(true).init()
        mAdapter = EndlessAdapter(ItemTypes.ITEM_DISCOVER_SKILL, ItemTypes.EMPTY)
        mBinding.refresh.setOnRefreshListener(this)
        mBinding.list.layoutManager = LinearLayoutManager(this!!, RecyclerView.VERTICAL, false)
        mBinding.list.addItemDecoration(HorizontalDividerItemDecoration.Builder(this!!).drawable(R.drawable.divider_h10dp).build())
        mBinding.list.adapter = mAdapter
        mAdapter.setOnLoadMoreListener(this)
        // The initial load counts as a refresh, so it starts from an empty cursor.
        getData(true)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getData(true)
    }

    private fun getData(isRefresh: Boolean) {
        // A refresh clears the cursor so paging starts over, while load-more reuses the value
        // stored by the last response.
        mNext = if (isRefresh) "" else mNext
        API.discover()
                .discoverSkillList(mNext)
                .doOnTerminate { mBinding.refresh.finishRefresh() }
                .lifecycle(this)
                .subscribe(Consumer {
                    // The cursor is saved before the page is applied, so the next onLoadMore
                    // continues from this response.
                    mNext = it.data.next
                    Utils.setDataPage(mAdapter, it.data, isRefresh, mEmptyData)
                })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_discover_skill
    }

    override fun onLoadMore() {
        getData(false)
    }
}
