/*
 * Shows a paged list of pet-coin records with dark status-bar text and inset dividers. Paging is
 * driven by the cursor string mNext. A refresh clears it, and load-more sends back the cursor
 * returned by the previous response. Each response passes MyFilter.filter, then goes to
 * Utils.setDataPage together with the refresh flag, so one call handles both the first page and
 * later pages.
 */
package com.obnotra.youchong.common.module.mine.ui

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.model.ListEmptyData
import com.obnotra.youchong.common.module.mine.api.mine
import com.obnotra.youchong.common.util.Utils
import com.obnotra.youchong.common.widget.ItemTypes
import com.obnotra.youchong.databinding.ActivityPetCoinListBinding
import com.evdavo.hive.common.net.MyFilter
import com.gyf.barlibrary.ImmersionBar
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import ezy.app.net.API
import ezy.app.rx.lifecycle
import ezy.handy.extension.dp2px
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import ezy.ui.widget.recyclerview.decoration.HorizontalDividerItemDecoration

class PetCoinListActivity : BaseBindingActivity<ActivityPetCoinListBinding>(),
    OnRefreshListener,
    EndlessAdapter.OnLoadMoreListener {

    private val mImmersionBar by lazy { ImmersionBar.with(this) }

    private var mEmpty: ListEmptyData = ListEmptyData()

    /**
     * Built when the activity is constructed, so it already exists when onCreate registers the
     * load-more listener.
     */
    private var mAdapter = EndlessAdapter(ItemTypes.PET_COIN_LIST, ItemTypes.EMPTY)

    /**
     * Holds the cursor from the most recent response, which is sent with the next load-more
     * request.
     */
    private var mNext: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mImmersionBar.keyboardEnable(true).statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this, mBinding.toolbar)

        mBinding.list.layoutManager = LinearLayoutManager(this)
        mBinding.list.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(this)
                .drawable(R.drawable.divider)
                .margin(dp2px(17f))
                .build()
        )
        mBinding.list.adapter = mAdapter

        mBinding.refresh.setOnRefreshListener(this)
        // The adapter calls onLoadMore when the list reaches its end, which requests the page
        // after mNext.
        mAdapter.setOnLoadMoreListener(this)

        getData(true)
    }

    override fun onLoadMore() {
        getData(false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getData(true)
    }

    private fun getData(isRefresh: Boolean) {

        // a refresh starts again from the first page
        mNext = if (isRefresh) "" else mNext

        // A load-more request reuses the stored cursor unchanged. mNext is only overwritten inside
        // the subscriber, so a request that never emits keeps the old cursor.
        API.mine().walletPetcoinList(mNext)
            .filter(MyFilter.filter)
            .doOnComplete { this.runOnUiThread { mBinding.refresh.finishRefresh() } }
            .lifecycle(this)
            .subscribe {
                // The cursor is saved before the page is handed to the adapter, so a load-more
                // triggered by the new rows asks for the following page.
                mNext = it.data.next
                Utils.setDataPage(mAdapter, it.data, isRefresh, mEmpty)
            }
    }

    override fun getLayoutId() = R.layout.activity_pet_coin_list

}
