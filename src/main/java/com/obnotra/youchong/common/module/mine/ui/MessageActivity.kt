/*
 * Shows a list of chat contacts passed in through the intent, plus a header summary fetched from
 * the walk-dog API. The list is filled once in onCreate from the "im_message" extra.
 * Pull-to-refresh calls getData, which refetches only the header info into mBinding.info and
 * leaves the list unchanged. Tapping a row opens a one-to-one NIM session and broadcasts a
 * ClickMessageEvent on RxBus.
 */
package com.obnotra.youchong.common.module.mine.ui

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.binding.BindingType
import com.obnotra.youchong.common.binding.ItemClickListener
import com.obnotra.youchong.common.model.ListEmptyData
import com.obnotra.youchong.common.module.dog.api.walkDog
import com.obnotra.youchong.module.mine.data.ImMessageInfo
import com.obnotra.youchong.common.module.mine.event.ClickMessageEvent
import com.obnotra.youchong.common.util.ViewHelper
import com.obnotra.youchong.common.widget.ItemTypes
import com.obnotra.youchong.databinding.ActivityMessageBinding
import com.obnotra.youchong.databinding.ImMessageItemBinding
import com.evdavo.hive.common.net.MyFilter
import com.gyf.barlibrary.ImmersionBar
import com.netease.nim.uikit.api.NimUIKit
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import ezy.app.net.API
import ezy.app.rx.lifecycle
import ezy.app.rx.RxBus
import ezy.handy.extension.dp2px
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import ezy.ui.widget.recyclerview.decoration.HorizontalDividerItemDecoration

class MessageActivity : BaseBindingActivity<ActivityMessageBinding>(), OnRefreshListener {

    /**
     * Lazy so the bar is built from the activity only on first use in onCreate, after the activity
     * exists.
     */
    private val mImmersionBar by lazy {
        ImmersionBar.with(this)
    }

    private lateinit var mAdapter: EndlessAdapter
    /**
     * Handed to ViewHelper.setItemsData together with the list; the adapter also registers
     * ItemTypes.EMPTY as a second row type.
     */
    private var mEmpty = ListEmptyData()

    override fun getLayoutId() = R.layout.activity_message

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The bar is initialised before setTitleBar so the toolbar can be offset under the
        // immersive status bar.
        mImmersionBar.keyboardEnable(true).init()
        // 和 toolbar 共存问题
        ImmersionBar.setTitleBar(this, mBinding.toolbar)

        // Read once here; if the extra is absent this is null and goes straight to
        // ViewHelper.setItemsData.
        val list = intent.getParcelableArrayListExtra<ImMessageInfo>("im_message")

        mAdapter = EndlessAdapter(
            BindingType.create(ImMessageInfo::class.java, R.layout.item_im_message).apply {
                // The row's item is recovered from its data binding rather than from the position;
                // rows without an ItemImMessageBinding are ignored.
                setOnItemClick(ItemClickListener { view, _, _ ->
                    val binding = DataBindingUtil.findBinding<ImMessageItemBinding>(view)
                    if (binding != null) {
                        val item = binding.imMessageInfo as ImMessageInfo
                        NimUIKit.startP2PSession(this@MessageActivity, item.contactId)
                        // Posted after the chat is opened, so RxBus subscribers learn that a
                        // message was tapped.
                        RxBus.post(ClickMessageEvent())
                    }
                })
            },
            ItemTypes.EMPTY
        )

        mBinding.list.layoutManager = LinearLayoutManager(this)
        mBinding.list.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(this).drawable(R.drawable.divider).margin(dp2px(17f), dp2px(17f)).build()
        )
        mBinding.list.adapter = mAdapter
        mBinding.refresh.setOnRefreshListener(this)

        initListener()

        // This is the only place the list is filled. There is no paging here, so load-more is
        // hidden.
        ViewHelper.setItemsData(mAdapter, list, mEmpty)
        mAdapter.setLoadMoreVisible(false)

        getData()
    }

    private fun getData() {
        // doOnComplete stops the refresh spinner on the UI thread whenever the stream completes,
        // even if MyFilter.filter let no result through to subscribe.
        API.walkDog().messageLast().filter(MyFilter.filter).doOnComplete {
            runOnUiThread { mBinding.refresh.finishRefresh() }
        }.lifecycle(this).subscribe {
            // Only the header binding changes; rows keep the intent data.
            mBinding.info = it.data
        }
    }

    /**
     * A refresh reuses the same single request as startup.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        getData()
    }

    private fun initListener() {
    }
}
