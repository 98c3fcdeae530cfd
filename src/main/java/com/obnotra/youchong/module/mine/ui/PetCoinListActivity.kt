/*
 * Shows a paged list of pet coin records fetched with API.mine().walletPetcoin and rendered
 * through an EndlessAdapter. onCreate sets up the list and the refresh listeners, then loads the
 * first page. Pull-to-refresh and the adapter's load-more callback both go through loadData.
 * loadData shares the nextPage cursor between requests: a refresh clears it, and every response
 * replaces it with the server's next value.
 */
package com.obnotra.youchong.module.mine.ui

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.model.ListEmptyData
import com.obnotra.youchong.common.util.ViewHelper
import com.obnotra.youchong.common.widget.BindingTypes
import com.obnotra.youchong.databinding.RecyclerListBinding
import com.obnotra.youchong.common.module.mine.api.mine
import com.gyf.barlibrary.ImmersionBar
import com.evdavo.hive.common.net.MyFilter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import ezy.app.rx.autoDispose
import ezy.app.net.API
import ezy.handy.extension.dp2px
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import ezy.ui.widget.recyclerview.decoration.HorizontalDividerItemDecoration
import io.reactivex.functions.Action

/**
 * 宠币记录
 */
class PetCoinListActivity : BaseBindingActivity<RecyclerListBinding>(),OnRefreshListener,EndlessAdapter.OnLoadMoreListener {
    override fun getLayoutId(): Int {
        return R.layout.activity_pet_coin_list
    }

    private val mImmersionBar by lazy { ImmersionBar.with(this) }
    private var emptyData = ListEmptyData()

    /**
     * The first binding type draws coin record rows and the second draws the empty state.
     * ViewHelper.setPageData falls back to that empty state, described by emptyData, when nothing
     * comes back.
     */
    private var adapter = EndlessAdapter(
        BindingTypes.petCoinListBinding,
        BindingTypes.emptyListBinding)
    /**
     * Paging cursor sent with each request. An empty string asks for the first page.
     */
    private var nextPage:String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mImmersionBar
            .keyboardEnable(true)
            .statusBarDarkFont(true)
            .init()

        ImmersionBar.setTitleBar(this,mBinding.titleBar)

        mBinding.list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.list.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(this)
                .drawable(R.drawable.divider)
                .margin(dp2px(this,17f))
                .build()
        )
        mBinding.list.adapter = adapter

        mBinding.refreshLayout.setOnRefreshListener(this)
        adapter.setOnLoadMoreListener(this)

        // The first fetch runs as a refresh, so the cursor starts empty and the adapter's contents
        // are replaced rather than appended.
        loadData(true)
    }

    override fun onLoadMore() {
        loadData(false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
         loadData(true)
    }

    private fun loadData(isRefresh: Boolean){
        // Example: after a response with next "p2", a load-more sends "p2", while a
        // pull-to-refresh goes back to "" and the list restarts from page one.
        nextPage = if (isRefresh){
            ""
        }else{
            nextPage
        }

        API.mine().walletPetcoinList(nextPage)
            .filter(MyFilter.filter)
            .doFinally(Action {
                // The action may run off the main thread, so the refresh layout call is posted to
                // the UI thread.
                runOnUiThread {
                    mBinding.refreshLayout.finishRefresh()
                }
            })
            .autoDispose(this)
            .subscribe {
                // The cursor is only advanced here, after a successful response. A dropped or
                // failed request leaves it unchanged for the next attempt.
                nextPage = it.data.next
                // isRefresh tells the helper whether to replace the list or append the page to it.
                ViewHelper.setPageData(adapter,it.data,isRefresh,emptyData)
            }
    }

}
