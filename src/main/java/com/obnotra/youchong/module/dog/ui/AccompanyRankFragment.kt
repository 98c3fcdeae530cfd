/*
 * Shows a paged ranking list for one dog and one tab type, using data from the walkdogRank
 * request. newInstance stores the tab type and dog id as arguments. View setup picks a row layout,
 * wires pull-to-refresh and load-more, then starts the first load. Each load either restarts from
 * an empty page cursor or continues from the cursor saved from the previous response. It then
 * fills the header binding and passes the items to ViewHelper.
 */
package com.obnotra.youchong.module.dog.ui

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingFragment
import com.obnotra.youchong.common.model.ListEmptyData
import com.obnotra.youchong.common.model.Result
import com.obnotra.youchong.common.util.ViewHelper
import com.obnotra.youchong.common.widget.BindingTypes
import com.obnotra.youchong.databinding.AccompanRankBinding
import com.obnotra.youchong.common.module.dog.api.walkDog
import com.obnotra.youchong.module.dog.data.AccompanRankInfo
import ezy.app.net.API
import ezy.app.rx.autoDispose
import ezy.handy.argument.ArgumentInt
import ezy.handy.extension.dp2px
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import ezy.ui.widget.recyclerview.decoration.HorizontalDividerItemDecoration

class AccompanyRankFragment : BaseBindingFragment<AccompanRankBinding>(), SwipeRefreshLayout.OnRefreshListener {

    companion object {
        /**
         * The bundle keys here must match the keys read by mType and mDogId.
         */
        fun newInstance(tabType :Int, dogId: String): AccompanyRankFragment {
            val rankFragment = AccompanyRankFragment()
            val bundle = Bundle()
            bundle.putInt("tab_type", tabType)
            bundle.putString("dogId", dogId)
            rankFragment.arguments = bundle
            return rankFragment
        }
    }

    private var mType by ArgumentInt(1, "tab_type")

    /**
     * Resolved once, on first access. A missing id becomes an empty string, but a fragment created
     * without arguments fails here.
     */
    private val mDogId: String by lazy { arguments!!.getString("dogId", "")?:"" }

    override fun getLayoutId(): Int {
        return R.layout.fragment_accompany_rank
    }

    private lateinit var mAdapter: EndlessAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.refreshLayout.setOnRefreshListener(this)
        // Tab type 3 uses the coin row binding; every other type uses the standard rank row.
        mAdapter = if(mType == 3) {
            EndlessAdapter(BindingTypes.rankCoinBinding)
        }else{
            EndlessAdapter(BindingTypes.rankBinding)
        }
        mBinding.list.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        mBinding.list.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(context).drawable(R.drawable.divider).margin(view.context.dp2px(17f)).build()
        )
        mBinding.list.adapter = mAdapter
        mAdapter.setOnLoadMoreListener { loadData(false) }
        // Loads the first page right after setup, through the same path as a pull-to-refresh.
        onRefresh()
    }

    override fun onRefresh() {
        loadData(true)
    }

    private val emptyData = ListEmptyData()

    /**
     * Page cursor sent to the server. Empty means the first page, and each response replaces it
     * with its next value.
     */
    private var nextPage = ""

    private fun loadData(isRefresh: Boolean){
        nextPage = if(isRefresh) "" else nextPage
        API.walkDog()
            .walkdogRank(nextPage, mType, mDogId)
            // Stop the refresh indicator once the request has finished
            .doFinally {
                // Views must be changed on the main thread, and the request may finish on another
                // thread.
                activity!!.runOnUiThread {
                    mBinding.refreshLayout.isRefreshing = false
                }
            }
            .autoDispose(this)
            .subscribe { it: Result<AccompanRankInfo> ->
                mBinding.setRankBean(it.data.info)
                nextPage = it.data.next
                // isRefresh and hasMore tell the helper whether to restart the list and whether
                // more pages may be requested. emptyData is passed for the empty case.
                ViewHelper.setListData(mAdapter, it.data.items, isRefresh, it.data.hasMore, emptyData)
            }
    }
}
