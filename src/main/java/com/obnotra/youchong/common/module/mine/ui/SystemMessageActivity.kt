/*
 * Shows the user's system messages as a paged list with pull-to-refresh and load-more, and opens a
 * message's router target when it is tapped. onCreate sets up the adapter, divider, listeners and
 * item click, then loads the first page. Both refresh and load-more go through getData, which
 * keeps the paging cursor in mNext between calls. Each response replaces or appends rows through
 * Utils.setDataPage and stops the refresh animation when the request ends.
 */
package com.obnotra.youchong.common.module.mine.ui

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.binding.BindingType
import com.obnotra.youchong.common.binding.OnItemClickListener
import com.obnotra.youchong.common.model.ListEmptyData
import com.obnotra.youchong.common.module.dog.api.walkDog
import com.obnotra.youchong.common.module.dog.data.MyMessageInfo
import com.obnotra.youchong.common.module.mine.event.ClickMessageEvent
import com.obnotra.youchong.common.util.Utils
import com.obnotra.youchong.common.widget.ItemTypes
import com.obnotra.youchong.databinding.ActivitySystemMessageBinding
import com.obnotra.youchong.databinding.ItemMineMessageBinding
import com.evdavo.hive.common.net.MyFilter
import com.gyf.barlibrary.ImmersionBar
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import ezy.app.net.API
import ezy.app.rx.lifecycle
import ezy.app.rx.RxBus
import ezy.router.Router
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import ezy.ui.widget.recyclerview.decoration.HorizontalDividerItemDecoration

/**
 *  系统消息
 * */
class SystemMessageActivity : BaseBindingActivity<ActivitySystemMessageBinding>(),
    OnRefreshListener, EndlessAdapter.OnLoadMoreListener {
    private lateinit var mAdapter: EndlessAdapter
    private val mImmersionBar by lazy {
        ImmersionBar.with(this)
    }
    /**
     * The same empty-state object is handed to Utils.setDataPage on every page load.
     */
    private var mEmpty = ListEmptyData()
    override fun getLayoutId(): Int {
        return R.layout.activity_system_message
    }

    /**
     * Paging cursor. A refresh resets it to "0"; otherwise it holds the next value from the last
     * response. It starts empty, but onCreate always runs getData(true) first, so the empty value
     * is never sent.
     */
    private var mNext = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mImmersionBar.keyboardEnable(true).init()
        ImmersionBar.setTitleBar(this, mBinding.toolbar)


        //消息列表
        val holder = BindingType.create(MyMessageInfo::class.java, R.layout.item_mine_message)

        mAdapter = EndlessAdapter(holder, ItemTypes.EMPTY)
        mBinding.list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.list
            .addItemDecoration(
                HorizontalDividerItemDecoration.Builder(this).drawable(R.drawable.divider_h10dp)
                    .build()
            )
        mBinding.list.adapter = mAdapter

        mBinding.refresh.setOnRefreshListener(this)
        mAdapter.setOnLoadMoreListener(this)

        initListener()
        // A tap does something only when the row's data binding is found and its MyMessageInfo has
        // a non-null router. It then navigates there and posts a ClickMessageEvent on RxBus for
        // other listeners.
        holder.setOnItemClick(object : OnItemClickListener {
            override fun onItemClick(v: View, p: Int, id: Long) {


                val binding = DataBindingUtil.findBinding<ItemMineMessageBinding>(v)
                if (binding != null) {
                    val info = binding.item as MyMessageInfo
                    if (info.router != null) {
                        Router.of(info.router).go(this@SystemMessageActivity)
                        RxBus.post(ClickMessageEvent())
                    }
                }
            }
        })

        // The first load counts as a refresh, so the cursor starts at "0" and the list is filled
        // rather than appended to.
        getData(true)
    }

    override fun onLoadMore() {
        getData(false);
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getData(true)
    }


    /**
     * 获取我的信息列表
     * */
    private fun getData(isRefresh: Boolean) {

        // For example, a refresh requests "0". A later load-more requests whatever next the
        // previous reply returned.
        mNext = if (isRefresh) {
            "0"
        } else {
            mNext
        }
        API.walkDog()
            .userMessagelist(mNext)
            .filter(MyFilter.filter)
            .doOnTerminate {
                // runOnUiThread keeps finishRefresh on the main thread, whichever thread the
                // stream completes or fails on.
                runOnUiThread {
                    mBinding.refresh.finishRefresh()
                }
            }
            .lifecycle(this)
            .subscribe {
                // The next cursor is saved before the rows are applied, so the following
                // onLoadMore asks for the page after this one.
                mNext = it.data.next
                Utils.setDataPage(mAdapter, it.data, isRefresh, mEmpty)
            }
    }

    private fun initListener() {


    }
}
