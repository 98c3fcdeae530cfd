/*
 * Lists the recent chat conversations known to the NIM SDK, one row per contact, and opens a
 * peer-to-peer chat when a row is tapped. Each load clears the shared messages list and queries
 * recent contacts asynchronously. The callback then rebuilds the list, using the UIKit user-info
 * provider for names and avatars, and hands it to the adapter. MessagesLoadedEvent is posted on
 * every callback result, including failed ones. A tap reads the row's bound ImMessageInfo from its
 * data binding, starts the session for that contactId and posts ClickMessageEvent.
 */
package com.obnotra.youchong.module.dog.ui

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.obnotra.youchong.R
import com.obnotra.youchong.common.binding.BindingType
import com.obnotra.youchong.common.binding.ItemClickListener
import com.obnotra.youchong.common.base.BaseBindingFragment
import com.obnotra.youchong.common.model.ListEmptyData
import com.obnotra.youchong.common.util.TimeUtil
import com.obnotra.youchong.common.util.setItemsData
import com.obnotra.youchong.common.widget.BindingTypes
import com.obnotra.youchong.databinding.ImMessageItemBinding
import com.obnotra.youchong.databinding.SwipeRefreshListBinding
import com.obnotra.youchong.module.dog.event.MessagesLoadedEvent
import com.obnotra.youchong.module.mine.data.ImMessageInfo
import com.obnotra.youchong.common.module.mine.event.ClickMessageEvent
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.RecentContact
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import ezy.ui.widget.recyclerview.decoration.HorizontalDividerItemDecoration
import android.databinding.DataBindingUtil
import ezy.app.rx.RxBus
import ezy.handy.extension.dp2px

class MessageChatFragment : BaseBindingFragment<SwipeRefreshListBinding>(), SwipeRefreshLayout.OnRefreshListener {

    private var emptyData = ListEmptyData()
    private lateinit var mAdapter: EndlessAdapter
    /**
     * A single list that is reused across loads: it is cleared when a load starts, filled in the
     * SDK callback and then passed to setItemsData.
     */
    private val messages = ArrayList<ImMessageInfo>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_message_chat
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ItemClickHandler is attached to this same binding type at the end of onViewCreated.
        val imMessageBinding = BindingType.create(ImMessageInfo::class.java, R.layout.item_im_message)
        mAdapter = EndlessAdapter(imMessageBinding,BindingTypes.emptyListBinding)
        mBinding.list.layoutManager =  LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Dividers are inset 17dp on both the left and the right.
        mBinding.list.addItemDecoration(HorizontalDividerItemDecoration.Builder(context)
                .drawable(R.drawable.divider).margin(view.context.dp2px(17f), view.context.dp2px(17f)).build())
        mBinding.list.adapter = mAdapter
        // Contacts are loaded when the view is created and again on each swipe refresh.
        mBinding.refreshLayout.setOnRefreshListener(this)
        loadRecentContacts()
        setupEmptyState()
        imMessageBinding.setOnItemClick(ItemClickHandler)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRefresh() {
        loadRecentContacts()
    }

    private fun loadRecentContacts() {
        messages.clear()
        // Without a chat (NIM) login the SDK is not initialised and has no sessions to report.
        val service = try {
            NIMClient.getService(MsgService::class.java)
        } catch (e: IllegalStateException) {
            // The SDK callback that normally stops the spinner will not run, so the spinner is
            // stopped here before giving up.
            mBinding.refreshLayout.isRefreshing = false
            return
        }
        service.queryRecentContacts()
                .setCallback(object : RequestCallbackWrapper<List<RecentContact>>() {
                    // RequestCallbackWrapper reports success and failure through this one method,
                    // using the result code and the nullable list.
                    override fun onResult(code: Int, recents: List<RecentContact>?, exception: Throwable?) {
                        // recents参数即为最近联系人列表（最近会话列表）
                        mBinding.refreshLayout.isRefreshing = false
                        // This is posted before the result code is checked, so listeners hear
                        // about every completed query, including failed ones.
                        RxBus.post(MessagesLoadedEvent())
                        // Only code 200 with a non-null list counts as success. Otherwise the
                        // adapter keeps its previous items.
                        if (code != 200 || recents == null) {
                            return
                        }
                        recents.forEach {
                            // The name and avatar come from the conversation's contact, the same
                            // contactId that a tap opens.
                            val userInfo = NimUIKit.getUserInfoProvider().getUserInfo(it.contactId)
                            // The unread flag comes from the count. For example, a conversation
                            // with unreadCount 3 gives true and one with 0 gives false. The time
                            // is formatted as a date with TimeUtil.formatYMDDate.
                            messages.add(ImMessageInfo(userInfo.name, userInfo.avatar, it.content, it.contactId, it.unreadCount > 0, TimeUtil.formatYMDDate(it.time)))
                            com.elvishew.xlog.XLog.d("aaaaaaaaaaaaaa"+"NIMClient==" + it.fromNick + "//" + it.unreadCount)
                        }
                        // With no contacts the adapter shows the empty state from emptyData.
                        setItemsData(mAdapter, messages, emptyData)
                        // Recent contacts come as one complete list with no further pages, so the
                        // footer is hidden.
                        mAdapter.isLoadMoreVisible = false
                    }
                })
    }

    private fun setupEmptyState() {
    }

    /**
     * Holds no state, so one shared instance serves every row. The row's data comes from the
     * clicked view's own binding.
     */
    private object ItemClickHandler : ItemClickListener {
        override fun onItemClick(v: View?, position: Int, id: Long) {
            // If the clicked view carries no ImMessageItemBinding, getBinding gives null and the
            // tap does nothing.
            val binding = DataBindingUtil.getBinding<ImMessageItemBinding>(v!!)
            if (binding != null) {
                val info = binding.imMessageInfo as ImMessageInfo
                NimUIKit.startP2PSession(v?.context, info.contactId)
                RxBus.post(ClickMessageEvent())
            }
        }
    }
}
