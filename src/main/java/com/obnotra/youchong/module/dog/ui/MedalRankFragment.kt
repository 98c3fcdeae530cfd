/*
 * Shows a three-column grid of medal entries for one tab type, fetched with getHonour.
 * onViewCreated builds the adapter and grid, registers the fragment as the refresh listener, then
 * starts the first load. Every pull-to-refresh fetches the whole list again. Each load is a single
 * page, so the load-more footer is hidden after every result. The refresh indicator is ended in
 * doFinally, whether the request succeeds or fails.
 */
package com.obnotra.youchong.module.dog.ui

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.View
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingFragment
import com.obnotra.youchong.common.model.DataPageResult
import com.obnotra.youchong.common.model.ListEmptyData
import com.obnotra.youchong.common.util.ViewHelper
import com.obnotra.youchong.common.widget.BindingTypes
import com.obnotra.youchong.common.widget.GridItemDecoration
import com.obnotra.youchong.databinding.SmartRefreshListBinding
import com.obnotra.youchong.module.dog.api.provideApi
import com.obnotra.youchong.common.module.dog.data.MedalInfo
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import ezy.app.rx.autoDispose
import ezy.app.rx.observeOnMainSafely
import ezy.app.session.ApiFactory
import ezy.handy.argument.ArgumentInt
import ezy.handy.extension.dp2px
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter

/**
 * 勋章排行
 */
class MedalRankFragment : BaseBindingFragment<SmartRefreshListBinding>(), OnRefreshListener {

    /**
     * Read from the "tab_type" argument that newInstance writes, and sent as the type of every
     * getHonour request.
     */
    private var mType: Int by ArgumentInt(1, "tab_type")
    /**
     * Handed to setItemsData together with the fetched items on every successful load.
     */
    private var emptyData = ListEmptyData()
    private lateinit var mAdapter: EndlessAdapter

    companion object {
        /**
         * The tabType is stored as "tab_type" in the arguments, so mType reads it back after the
         * fragment is recreated.
         */
        fun newInstance(tabType: Int): MedalRankFragment {
            val fragment = MedalRankFragment()
            val bundle = Bundle()
            bundle.putInt("tab_type", tabType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_medal_rank
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val medalRankBinding = BindingTypes.medalRankBinding
        // Must be assigned before the list gets its adapter and before loadData runs, because the
        // subscribe callback uses this lateinit field.
        mAdapter = EndlessAdapter(medalRankBinding, BindingTypes.emptyListBinding)
        mBinding.refreshLayout.setOnRefreshListener(this)
        // The span count of 3 matches the 3 given to GridItemDecoration with 16dp spacing, so
        // change both together.
        mBinding.list.layoutManager = GridLayoutManager(context,3)
        mBinding.list.addItemDecoration(GridItemDecoration(dp2px(view.context, 16f),3))
        mBinding.list.adapter = mAdapter
        loadData()
    }

    private fun loadData() {
        // The result is delivered on the main thread, and autoDispose(this) ties the subscription
        // to this fragment's lifecycle.
        ApiFactory.provideApi.getHonour(mType,"")
                .observeOnMainSafely()
                .doFinally {
                    // doFinally runs after success, error or disposal, so the spinner stops even
                    // when the request fails.
                    mBinding.refreshLayout.finishRefresh()
                }
                .autoDispose(this)
                .subscribe({ it: DataPageResult<MedalInfo> ->
                    ViewHelper.setItemsData(mAdapter,it.data.items,emptyData)
                    // All medals arrive in one result with no next page, so the endless footer
                    // stays hidden.
                    mAdapter.isLoadMoreVisible = false
                })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData()
    }
}
