/*
 * Lists discover actions in a vertical list separated by dividers, with pull-to-refresh and
 * endless paging driven by a cursor the server returns. onCreate wires the toolbar, the immersive
 * bar, the adapter and the listeners, then triggers the first load. Refresh and load-more both
 * call loadData, which sends the stored cursor and replaces it with the one from the response.
 */
package com.obnotra.youchong.module.dog.ui

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager

import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.model.ListEmptyData
import com.obnotra.youchong.common.util.set
import com.obnotra.youchong.common.widget.BindingTypes
import com.obnotra.youchong.databinding.ListPageBinding
import com.obnotra.youchong.common.module.discover.api.discover
import com.gyf.barlibrary.ImmersionBar
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import ezy.app.rx.autoDispose
import ezy.app.net.API
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import ezy.ui.widget.recyclerview.decoration.HorizontalDividerItemDecoration


class DiscoverActionActivity : BaseBindingActivity<ListPageBinding>(), OnRefreshListener, EndlessAdapter.OnLoadMoreListener {
    override fun getLayoutId() = R.layout.activity_discover_action
    /**
     * Built on first access in onCreate, where keyboardEnable is switched on before init.
     */
    private val mImmersionBar: ImmersionBar by lazy { ImmersionBar.with(this) }
    private lateinit var mAdapter: EndlessAdapter
    private val listEmptyData = ListEmptyData()
    /**
     * Paging cursor. An empty string asks for the first page; after that it holds the data.next
     * value of the latest response.
     */
    private var nextPage: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.setTitleBar(this, mBinding.toolbar)
        mImmersionBar.keyboardEnable(true).init()
        // Must be assigned before the listener registration and loadData below. mAdapter is
        // lateinit, so reading it while unset throws.
        mAdapter = EndlessAdapter(BindingTypes.discoverActionBinding, BindingTypes.emptyListBinding)
        mBinding.refreshLayout.setOnRefreshListener(this)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.recyclerView.addItemDecoration(HorizontalDividerItemDecoration.Builder(this).drawable(R.drawable.divider_h10dp).build())
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.setOnLoadMoreListener(this)
        loadData(true)

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData(true)
    }


    private fun loadData(init: Boolean) {
        // A refresh discards the cursor. For example, after pages whose next values were A and
        // then B, a refresh sends an empty string again rather than B.
        nextPage = if (init) "" else nextPage
        API.discover()
                .discoverActionList(nextPage)
                .doFinally { mBinding.refreshLayout.finishRefresh() }
                .autoDispose(this)
                .subscribe {
                    // Saved before set so that the next onLoadMore asks for the page after this
                    // one.
                    nextPage = it.data.next
                    mAdapter.set(it.data, init, listEmptyData)
                }
    }

    override fun onLoadMore() {
        loadData(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        mImmersionBar.destroy()
    }

}
