/*
 * Shows the pet coin wallet as a header bound to the response data, with a list of task items
 * below it. One request in getData feeds both the header and the list, and it runs when the screen
 * is created and on each pull-to-refresh. Utils.setDataList gets the items together with a shared
 * empty placeholder. Tapping a task opens the main activity, except for the item whose title
 * matches the starter pack string.
 */
package com.obnotra.youchong.common.module.mine.ui

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.obnotra.youchong.MainActivity
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.binding.BindingType
import com.obnotra.youchong.common.model.ListEmptyData
import com.obnotra.youchong.common.module.mine.api.mine
import com.obnotra.youchong.module.mine.data.PetCoinTaskInfo
import com.obnotra.youchong.common.util.ViewHelper
import com.obnotra.youchong.common.widget.ItemTypes
import com.obnotra.youchong.databinding.ActivityMyPetCoinBinding
import com.obnotra.youchong.databinding.PetCoinTaskItemBinding
import com.gyf.barlibrary.ImmersionBar
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import ezy.app.net.API
import ezy.app.rx.lifecycle
import ezy.handy.extension.dp2px
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import ezy.ui.widget.recyclerview.decoration.HorizontalDividerItemDecoration

class MyPetCoinActivity : BaseBindingActivity<ActivityMyPetCoinBinding>(), OnRefreshListener {

    private val mImmersionBar by lazy {
        ImmersionBar.with(this)
    }
    /**
     * Assigned in onCreate before getData or any refresh can read it.
     */
    private lateinit var mAdapter: EndlessAdapter
    /**
     * One placeholder instance, reused on every load and passed to Utils.setDataList with the
     * items.
     */
    private val mEmpty = ListEmptyData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar
                .keyboardEnable(true)
                .statusBarDarkFont(false)
                .init()
        ImmersionBar.setTitleBar(this, mBinding.titleBar)

        // Maps PetCoinTaskInfo items to the item layout. This same BindingType receives the click
        // handler below, so it must stay the one handed to the adapter.
        val bindingType = BindingType.create(PetCoinTaskInfo::class.java, R.layout.item_pet_coin_task)
        mAdapter = EndlessAdapter(bindingType, ItemTypes.EMPTY)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.recyclerView.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(this)
                        .drawable(R.drawable.divider)
                        .margin(dp2px(17f))
                        .build()
        )
        mBinding.recyclerView.adapter = mAdapter
        mBinding.refreshLayout.setOnRefreshListener(this)

        bindingType.setOnItemClick { view, position, data ->
            DataBindingUtil.findBinding<PetCoinTaskItemBinding>(view)?.apply {
                when ((petCoinTaskInfo as PetCoinTaskInfo).title) {
                    "新手礼包" -> {
                        // the starter pack item does not open the main page
                    }
                    else -> MainActivity.start(this@MyPetCoinActivity, "dog", 1)
                }
            }
        }

        getData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getData()
    }

    private fun getData() {
        // Completion stops the refresh animation on the main thread. The header and the list
        // change only when a result is delivered.
        API.mine().walletPetcoin()
                .doOnComplete { runOnUiThread { mBinding.refreshLayout.finishRefresh() } }
                .lifecycle(this)
                .subscribe { result ->
                    mBinding.setPetCoinInfo(result.data)
                    ViewHelper.setItemsData(mAdapter, result.data.items, mEmpty)
                }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_pet_coin
    }

}
