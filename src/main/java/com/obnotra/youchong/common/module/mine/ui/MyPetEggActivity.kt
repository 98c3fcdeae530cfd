/*
 * Shows the user's pet-egg status: it fetches egg info, binds it to the layout, draws a progress
 * bar and fills a single-page item list. getData is the one reload path. The first load,
 * pull-to-refresh and both action buttons all end up calling it. The receive and hatch buttons
 * each call their own endpoint, toast the server's message, then reload so the progress and list
 * show the result.
 */
package com.obnotra.youchong.common.module.mine.ui

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.model.ListEmptyData
import com.obnotra.youchong.common.module.mine.api.mine
import com.obnotra.youchong.common.util.ViewHelper
import com.obnotra.youchong.common.widget.ItemTypes
import com.obnotra.youchong.databinding.EggDetailBinding
import com.gyf.barlibrary.ImmersionBar
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import ezy.app.net.API
import ezy.app.rx.lifecycle
import ezy.handy.extension.click
import ezy.handy.extension.toast
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter

class MyPetEggActivity : BaseBindingActivity<EggDetailBinding>(), OnRefreshListener {

    private val mImmersionBar by lazy { ImmersionBar.with(this) }

    private lateinit var mAdapter: EndlessAdapter

    private val mEmpty: ListEmptyData = ListEmptyData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is assigned here, before the list is wired up and before getData runs,
        // because getData's subscriber writes into it and it is lateinit.
        mAdapter = EndlessAdapter(ItemTypes.ITEM_EGG_POWER, ItemTypes.EMPTY)

        mImmersionBar.keyboardEnable(true).statusBarDarkFont(false).init()
        // Pads the toolbar so it sits below the status bar that the immersive setup draws over.
        ImmersionBar.setTitleBar(this, mBinding.titleBar)

        mBinding.list.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.list.adapter = mAdapter

        mBinding.refreshLayout.setOnRefreshListener(this)

        initListener()
        getData()
    }

    private fun initListener() {
        findViewById<View>(R.id.btn_hatch)!!.click { hatchEgg() }
        mBinding.button.click { getEgg() }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getData()
    }

    private fun getData() {
        // finishRefresh runs only when the stream completes, and it is posted to the UI thread
        // because completion may arrive on another thread.
        API.mine().walletEggInfo()
            .doOnComplete { this.runOnUiThread { mBinding.refreshLayout.finishRefresh() } }
            .lifecycle(this)
            .subscribe {
                mBinding.setEgg(it.data)
                // progress is a fraction, shown as a percentage
                mBinding.progressBar.setProgressText("${it.data.progress * 100f}%")
                // A progress of 0.5 becomes the bar value 50.0 and the text "50.0%".
                mBinding.progressBar.setProgress(it.data.progress * 100f)
                ViewHelper.setItemsData(mAdapter, it.data.items, mEmpty)
                // This list has no further pages, so the load-more footer is hidden after every
                // load.
                mAdapter.setLoadMoreVisible(false)
            }
    }

    private fun getEgg() {
        API.mine().walletReceiveEgg()
            .lifecycle(this)
            .subscribe {
                toast(it.message)
                // Reloading after the action makes the progress and list reflect the new egg
                // state.
                getData()
            }
    }

    private fun hatchEgg() {
        API.mine().walletHatchEgg()
            .lifecycle(this)
            .subscribe {
                toast(it.message)
                // The same reload as receiving, so the hatch result shows without a manual
                // refresh.
                getData()
            }
    }

    override fun getLayoutId() = R.layout.activity_my_pet_egg
}
