/*
 * Shows the discover feed in a vertical list, with pull-to-refresh and cursor-based load-more. The
 * fragment stores the cursor in mNext: a refresh resets it to an empty string before calling
 * discoverList, and each response replaces it with data.next so the next onLoadMore continues from
 * that point. onViewCreated wires the adapter, divider and listeners, then requests the first
 * page. Responses are applied through Utils.setDataPage with the shared mEmptyData, and completion
 * stops the refresh indicator.
 */
package com.obnotra.youchong.common.module.dog.ui

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingFragment
import com.obnotra.youchong.common.model.ListEmptyData
import com.obnotra.youchong.common.module.discover.api.discover
import com.obnotra.youchong.common.util.Utils
import com.obnotra.youchong.common.widget.ItemTypes
import com.obnotra.youchong.databinding.FragmentDiscoverBinding
import com.gyf.barlibrary.ImmersionBar
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import ezy.app.net.API
import ezy.app.rx.lifecycle
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import ezy.ui.widget.recyclerview.decoration.HorizontalDividerItemDecoration

class DiscoverFragment : BaseBindingFragment<FragmentDiscoverBinding>(), OnRefreshListener,
    EndlessAdapter.OnLoadMoreListener {

    /**
     * Cursor returned by the last response. Only getData reads or changes it.
     */
    private var mNext = ""
    private var mEmptyData: ListEmptyData = ListEmptyData()
    override fun getLayoutId(): Int {
        return R.layout.fragment_discover
    }

    private lateinit var mAdapter: EndlessAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Places the title view below the status bar inside the host activity.
        ImmersionBar.setTitleBar(activity, mBinding.title)
        mAdapter = EndlessAdapter(
            ItemTypes.ITEM_DISCOVER_LIST,ItemTypes.EMPTY
        )
        mBinding.refresh.setOnRefreshListener(this)
        mBinding.list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Draws the divider_h10dp drawable between rows.
        mBinding.list.addItemDecoration(HorizontalDividerItemDecoration.Builder(context).drawable(R.drawable.divider_h10dp).build())
        mBinding.list.adapter = mAdapter
        mAdapter.setOnLoadMoreListener(this)
        getData(true)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getData(true)
    }

    private fun getData(isRefresh: Boolean) {

        // Refresh starts from an empty cursor. Load-more keeps the cursor saved by the previous
        // response.
        mNext = if (isRefresh) "" else mNext
        API.discover().discoverList(mNext).doOnTerminate {
                // Runs once the request stream completes or fails, so the pull-to-refresh spinner
                // ends after either kind of load.
                mBinding.refresh.finishRefresh()
            }.lifecycle(this).subscribe {
                // The cursor is updated before the page is applied, so it is ready for the next
                // onLoadMore.
                mNext = it.data.next
                Utils.setDataPage(mAdapter, it.data, isRefresh, mEmptyData)
            }
    }

    override fun onLoadMore() {
        getData(false)
    }
}
