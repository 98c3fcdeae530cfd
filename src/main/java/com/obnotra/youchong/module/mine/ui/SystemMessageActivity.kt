/*
 * Shows a paged list of the user's messages in a RecyclerView, with each row bound from
 * MyMessageInfo through item_mine_message. onCreate sets up the adapter and the refresh layout,
 * then loads the first page. The refresh callback and the adapter's load-more callback both go
 * through loadMessages, which keeps the paging cursor in nextPage. Tapping a row whose router is
 * non-null passes that router to e.a.a and posts a MessageOpenedEvent.
 */
package com.obnotra.youchong.module.mine.ui

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager

import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.binding.BindingType
import com.obnotra.youchong.common.model.ListEmptyData
import com.obnotra.youchong.common.util.setPageData
import com.obnotra.youchong.common.widget.BindingTypes
import com.obnotra.youchong.databinding.MyMessageDetailBinding
import com.obnotra.youchong.databinding.RefreshListBinding
import com.obnotra.youchong.common.module.dog.api.walkDog
import com.obnotra.youchong.module.mine.data.MyMessageInfo
import com.obnotra.youchong.common.module.mine.event.ClickMessageEvent
import com.gyf.barlibrary.ImmersionBar
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import ezy.app.rx.EventBus
import ezy.app.rx.autoDispose
import ezy.app.net.API
import ezy.app.rx.observeOnMainSafely
import ezy.router.Router
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import ezy.ui.widget.recyclerview.decoration.HorizontalDividerItemDecoration

class SystemMessageActivity : BaseBindingActivity<RefreshListBinding>(), OnRefreshListener, EndlessAdapter.OnLoadMoreListener {

    private val mImmersionBar: ImmersionBar by lazy {
        ImmersionBar.with(this)
    }
    private lateinit var mAdapter: EndlessAdapter
    private var emptyData = ListEmptyData()
    /**
     * Paging cursor sent to userMessagelist. A refresh resets it to "0", and each response
     * replaces it with its next value.
     */
    private var nextPage: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mImmersionBar.keyboardEnable(true).init()
        ImmersionBar.setTitleBar(this, mBinding.toolbar)

        val type = BindingType.create(MyMessageInfo::class.java, R.layout.item_mine_message)
        mAdapter = EndlessAdapter(type, BindingTypes.emptyListBinding)

        mBinding.list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.list.addItemDecoration(HorizontalDividerItemDecoration.Builder(this)
                .drawable(R.drawable.divider_h10dp).build())
        mBinding.list.adapter = mAdapter
        // Registers this activity with the refresh layout, so onRefresh reloads from page "0".
        mBinding.refreshLayout.setOnRefreshListener(this)
        mAdapter.setOnLoadMoreListener(this)

        initData()

        // The handler is set on the same type object the adapter uses, so it applies to every row.
        // A row with no binding or a null router does nothing.
        type.setOnItemClick { view, position, id ->
            val binding = DataBindingUtil.getBinding<MyMessageDetailBinding>(view)
            if (binding != null) {
                // This cast relies on rows being bound only from MyMessageInfo, as the type
                // created above declares.
                val item = binding.item as MyMessageInfo
                if (item.router != null) {
                    Router.of(item.router).go(this)
                    // The event is posted only when a route was followed, not on every tap.
                    EventBus.post(ClickMessageEvent())
                }
            }
        }

        loadMessages(true)
    }

    private fun initData() {

    }

    override fun onLoadMore() {
        this.loadMessages(false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.loadMessages(true)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_system_message
    }

    private fun loadMessages(refresh: Boolean) {
        // Load-more reuses the cursor from the previous response. For example, after a reply whose
        // next is "2", the next onLoadMore requests page "2".
        nextPage = if (refresh) {
            "0"
        } else {
            nextPage
        }
        // doFinally runs refreshLayout.finishRefresh() on the UI thread. autoDispose
        // ties the request to this activity before any data is handled.
        API.walkDog()
                .userMessagelist(nextPage)
                .observeOnMainSafely()
                .doFinally { runOnUiThread { mBinding.refreshLayout.finishRefresh() } }
                .autoDispose(this)
                .subscribe { data ->
                    nextPage = data.data.next
                    setPageData(mAdapter, data.data, refresh, emptyData)
                }

    }

}
