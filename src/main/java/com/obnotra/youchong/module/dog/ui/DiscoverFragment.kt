/*
 * Shows the discover list in a fragment with a title bar, vertical rows separated by dividers,
 * pull-to-refresh and cursor-based endless loading. onViewCreated sets up the adapter and
 * listeners and loads once. onRefresh and onLoadMore both call loadData, which sends nextPage and
 * stores the cursor from each response before passing the page to the adapter's set extension.
 */
package com.obnotra.youchong.module.dog.ui

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingFragment
import com.obnotra.youchong.common.model.ListEmptyData
import com.obnotra.youchong.common.util.set
import com.obnotra.youchong.common.widget.BindingTypes
import com.obnotra.youchong.databinding.TitleListBinding
import com.obnotra.youchong.common.module.discover.api.discover
import com.gyf.barlibrary.ImmersionBar
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import ezy.app.rx.autoDispose
import ezy.app.net.API
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import ezy.ui.widget.recyclerview.decoration.HorizontalDividerItemDecoration


class DiscoverFragment : BaseBindingFragment<TitleListBinding>(), OnRefreshListener, EndlessAdapter.OnLoadMoreListener {
    private lateinit var mAdapter: EndlessAdapter
    private val listEmptyData = ListEmptyData()
    /**
     * An empty string selects the first page; otherwise it holds the data.next value of the last
     * response.
     */
    private var nextPage = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.setTitleBar(activity, mBinding.titleText)
        mAdapter = EndlessAdapter(BindingTypes.discoverListBinding, BindingTypes.emptyListBinding)
        mBinding.refreshLayout.setOnRefreshListener(this)
        mBinding.list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding.list.addItemDecoration(HorizontalDividerItemDecoration.Builder(context).drawable(R.drawable.divider_h10dp).build())
        mBinding.list.adapter = mAdapter
        mAdapter.setOnLoadMoreListener(this)
        // Called after the adapter and listeners are set, because mAdapter is lateinit and the
        // first response writes into it.
        loadData(true)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData(true)
    }


    private fun loadData(init: Boolean) {
        // Only init resets the cursor, so a refresh always restarts from the first page. Load-more
        // reuses the value stored by the previous response.
        nextPage = if (init) "" else nextPage
        API.discover()
                .discoverList(nextPage)
                .doFinally { mBinding.refreshLayout.finishRefresh() }
                .autoDispose(this)
                .subscribe {
                    // Stored before set so that the following onLoadMore asks for the next page.
                    // Whichever response is handled last decides the cursor.
                    nextPage = it.data.next
                    mAdapter.set(it.data, init, listEmptyData)
                }
    }

    override fun onLoadMore() {
        loadData(false)
    }

    override fun getLayoutId() = R.layout.fragment_discover

}
