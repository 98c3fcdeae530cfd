/*
 * Shows cat house entries from the cat house API in a two-column grid, with pull-to-refresh and
 * load-more both feeding one getData method. onViewCreated builds the adapter, registers this
 * fragment as both the refresh and the load-more listener, then fires the first request. Refresh
 * passes true and load-more passes false. Each response goes to Utils.setDataPage together with
 * the shared adapter and mEmptyData, and completion or failure stops the refresh indicator.
 */
package com.obnotra.youchong.common.module.dog.ui

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.View
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingFragment
import com.obnotra.youchong.common.binding.BindingType
import com.obnotra.youchong.common.model.ListEmptyData
import com.obnotra.youchong.common.module.cathouse.api.catHouse
import com.obnotra.youchong.common.module.cathouse.data.CatHouseInfo
import com.obnotra.youchong.common.util.Utils
import com.obnotra.youchong.common.widget.GridItemDecoration
import com.obnotra.youchong.common.widget.ItemTypes
import com.obnotra.youchong.databinding.FragmentCathouseBinding
import com.evdavo.hive.common.net.MyFilter
import com.gyf.barlibrary.ImmersionBar
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import ezy.app.net.API
import ezy.app.rx.lifecycle
import ezy.handy.extension.dp2px
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter

class CatHouseFragment : BaseBindingFragment<FragmentCathouseBinding>(), EndlessAdapter.OnLoadMoreListener, OnRefreshListener {

    /**
     * Created once per fragment and handed to every setDataPage call, so all pages share the same
     * empty-list data object.
     */
    private var mEmptyData: ListEmptyData = ListEmptyData()

    private lateinit var mAdapter: EndlessAdapter
    override fun getLayoutId(): Int {
        return R.layout.fragment_cathouse
    }

    private lateinit var mItemCatHouse: BindingType

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.setTitleBar(activity, mBinding.title)
        // Binds CatHouseInfo items to the item_cat_house layout. The adapter below registers this
        // type alongside ItemTypes.EMPTY.
        mItemCatHouse = BindingType.create(CatHouseInfo::class.java, R.layout.item_cat_house)
        mAdapter = EndlessAdapter(
            mItemCatHouse
            , ItemTypes.EMPTY
        )

        // The column count of 2 must match the 2 given to GridItemDecoration. The 7dp gap is
        // converted to pixels for the device density.
        mBinding.list.layoutManager = GridLayoutManager(context, 2)
        mBinding.list.addItemDecoration(GridItemDecoration(view.context.dp2px(7f), 2))
        mAdapter.setOnLoadMoreListener(this)
        mBinding.list.adapter = mAdapter
        mBinding.refresh.setOnRefreshListener(this)
        getData(true)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getData(true)
    }

    //分页游标，刷新时为0
    private var mNext = "0"

    private fun getData(isRefresh: Boolean) {
        // A refresh starts again at "0"; a load-more sends the cursor the last reply returned.
        if (isRefresh) mNext = "0"
        API.catHouse().cathouseList("1", "1", "1", "1", mNext)
            .filter(MyFilter.filter).doOnTerminate {
                // Runs when the stream completes or fails, so the spinner is stopped for both
                // refresh and load-more requests.
                mBinding.refresh.finishRefresh()
            }.lifecycle(this).subscribe {
                mNext = it.data.next
                Utils.setDataPage(mAdapter, it.data, isRefresh, mEmptyData)
            }
    }

    override fun onLoadMore() {
        getData(false)
    }
}
