/*
 * Shows a paged list of order messages from the mine API, with swipe-to-refresh and endless
 * load-more. The nextPage cursor is shared between calls: a refresh resets it to "0", each
 * response stores its next value, and load-more reuses it. Loading starts in onResume rather than
 * onViewCreated, so the first page is fetched again every time the fragment resumes, including
 * after returning from the order detail screen. Tapping a row opens order detail through the
 * Router and sends a messageRead request for that order.
 */
package com.obnotra.youchong.module.dog.ui

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.obnotra.youchong.R
import com.obnotra.youchong.common.binding.BindingType
import com.obnotra.youchong.common.binding.ItemClickListener
import com.obnotra.youchong.common.base.BaseBindingFragment
import com.obnotra.youchong.common.model.DataPageResult
import com.obnotra.youchong.common.model.ListEmptyData
import com.obnotra.youchong.common.model.Response
import com.obnotra.youchong.common.util.setPageData
import com.obnotra.youchong.common.widget.BindingTypes
import com.obnotra.youchong.databinding.MessageOrderBinding
import com.obnotra.youchong.databinding.SwipeRefreshListAltBinding
import com.obnotra.youchong.module.dog.event.MessagesLoadedEvent
import com.obnotra.youchong.common.module.mine.api.mine
import com.obnotra.youchong.module.mine.data.MessageOrderInfo
import ezy.app.net.API
import ezy.app.rx.RxBus
import ezy.app.rx.autoDispose
import ezy.app.rx.observeOnMainSafely
import ezy.handy.extension.put
import ezy.router.Router
import io.reactivex.functions.Consumer
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import ezy.ui.widget.recyclerview.decoration.HorizontalDividerItemDecoration

class MessageOrderFragment : BaseBindingFragment<SwipeRefreshListAltBinding>(), SwipeRefreshLayout.OnRefreshListener, EndlessAdapter.OnLoadMoreListener {

    private var emptyData = ListEmptyData()
    private lateinit var mAdapter: EndlessAdapter
    /**
     * A page cursor string. It is "" until the first refresh sets it to "0", and after that it
     * holds the server's next value.
     */
    private var nextPage = ""


    override fun getLayoutId(): Int {
        return R.layout.fragment_message_order
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val orderBinding = BindingType.create(MessageOrderInfo::class.java, R.layout.item_message_order)
        mAdapter = EndlessAdapter(orderBinding, BindingTypes.emptyListBinding)
        mBinding.list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding.list.addItemDecoration(HorizontalDividerItemDecoration.Builder(context)
                .drawable(R.drawable.divider_h10dp).build())
        mBinding.list.adapter = mAdapter
        mBinding.refreshLayout.setOnRefreshListener(this)
        // The adapter calls onLoadMore when it needs the next page, and that uses the stored
        // cursor.
        mAdapter.setOnLoadMoreListener(this)
        setupEmptyState()

        orderBinding.setOnItemClick(object : ItemClickListener {
            override fun onItemClick(v: View?, position: Int, id: Long) {
                val binding = DataBindingUtil.getBinding<MessageOrderBinding>(v!!)

                if (binding != null) {
                    val info = binding.message as MessageOrderInfo
                    // Opens the "order/detail" route and passes the tapped message's orderId as
                    // the "orderId" extra.
                    Router.of("order/detail")
                            .extras { put("orderId", info.orderId) }
                            .go(v.context)
                    // 标记该订单消息为已读
                    val readRequest = API.mine().messageRead(info.orderId)
                            .observeOnMainSafely()
                    // The read request is bound to the fragment's lifecycle, not the row's. Its
                    // result goes to the shared ReadReceiptCallback.
                    readRequest.autoDispose(this@MessageOrderFragment)
                            .subscribe(ReadReceiptCallback)
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // This is the only place the initial page is requested, so the list reloads from page "0"
        // on every resume.
        loadOrders(true)
    }

    override fun onLoadMore() {
        loadOrders(false)
    }

    override fun onRefresh() {
        loadOrders(true)
    }

    private fun loadOrders(refresh: Boolean) {
        // For example, a refresh requests "0". If that response's next is "2", the following
        // load-more requests "2".
        nextPage = if (refresh) "0" else nextPage
        val orders = API.mine().messageOrder(nextPage)
                .observeOnMainSafely()
                .doFinally { activity?.runOnUiThread { mBinding.refreshLayout.isRefreshing = false } }
        orders.autoDispose(this)
                .subscribe { data ->
                    nextPage = data.data.next
                    // The refresh flag is forwarded to setPageData with the page, along with
                    // emptyData.
                    setPageData(mAdapter, data.data, refresh, emptyData)
                    // Unlike the chat list, this event is posted only when a page has loaded
                    // successfully.
                    RxBus.post(MessagesLoadedEvent())
                }
    }

    private fun setupEmptyState() {
    }

    /**
     * Returns early when the response is null. Otherwise it passes the response to handleResponse.
     */
    private object ReadReceiptCallback : Consumer<Response> {
        @Throws(Exception::class)
        override fun accept(t: Response?) {
            handleResponse(t ?: return)
        }

        private fun handleResponse(response: Response) {
        }
    }
}
