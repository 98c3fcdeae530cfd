/*
 * Shows cat house entries in a two-column grid with pull-to-refresh and load-more. onViewCreated
 * builds the item type, the adapter and the grid, registers this fragment for both callbacks, and
 * then loads once. Both callbacks call loadData, which passes each result page to the adapter's
 * set extension along with the init flag and a shared empty-state object.
 */
package com.obnotra.youchong.module.dog.ui

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.View

import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingFragment
import com.obnotra.youchong.common.binding.BindingType
import com.obnotra.youchong.common.model.ListEmptyData
import com.obnotra.youchong.common.util.set
import com.obnotra.youchong.common.widget.BindingTypes
import com.obnotra.youchong.common.widget.GridItemDecoration
import com.obnotra.youchong.databinding.CityFilterListBinding
import com.obnotra.youchong.common.module.cathouse.api.catHouse
import com.obnotra.youchong.module.cathouse.data.CatHouseInfo
import com.gyf.barlibrary.ImmersionBar
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import ezy.app.rx.autoDispose
import ezy.app.net.API
import ezy.handy.extension.dp2px
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter

class CatHouseFragment : BaseBindingFragment<CityFilterListBinding>(), OnRefreshListener, EndlessAdapter.OnLoadMoreListener {
    /**
     * Pairs CatHouseInfo with the item_cat_house layout. It is only assigned in onViewCreated, so
     * reading it earlier throws.
     */
    private lateinit var mItemCatHouse: BindingType

    private lateinit var mAdapter: EndlessAdapter
    private val listEmptyData = ListEmptyData()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.setTitleBar(activity, mBinding.titleBar)
        mItemCatHouse = BindingType.create(CatHouseInfo::class.java, R.layout.item_cat_house)
        mAdapter = EndlessAdapter(mItemCatHouse, BindingTypes.emptyListBinding)
        // Two columns. The grid decoration below is also given 2, together with a 7dp spacing
        // converted to pixels.
        mBinding.list.layoutManager = GridLayoutManager(context, 2)
        mBinding.list.addItemDecoration(GridItemDecoration(view.context.dp2px(7f), 2))
        mAdapter.setOnLoadMoreListener(this)
        mBinding.list.adapter = mAdapter
        mBinding.refreshLayout.setOnRefreshListener(this)
        // Runs last so that the adapter and both listeners exist before any result arrives.
        loadData(true)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData(true)
    }

    /** The page cursor the last response returned; a first load or refresh starts again at "0". */
    private var next = "0"

    /**
     * init is true for the first load and for refresh, and false for load-more, which asks for the
     * page after the last one.
     */
    private fun loadData(init: Boolean) {
        if (init) next = "0"
        // No host gives this fragment a city or a position, so no filter is sent: every house is
        // listed.
        API.catHouse()
                .cathouseList("", "", "", "", next)
                .doFinally { mBinding.refreshLayout.finishRefresh() }
                .autoDispose(this)
                .subscribe { next = it.data.next; mAdapter.set(it.data, init, listEmptyData) }

    }


    override fun onLoadMore() {
        loadData(false)
    }

    override fun getLayoutId() = R.layout.fragment_cathouse
}
