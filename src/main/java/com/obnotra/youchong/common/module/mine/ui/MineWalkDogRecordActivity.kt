/*
 * Shows the user's walk-dog records as a paged list with pull-to-refresh and load-more. Both
 * gestures go through getData, which shares the cursor mNext. A refresh clears the cursor before
 * the request. Each response stores its own next cursor, so the following load-more continues from
 * there. Tapping a record routes to "big/image" with that record's trackImage.
 */
package com.obnotra.youchong.common.module.mine.ui

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.binding.BindingType
import com.obnotra.youchong.common.binding.ItemClickListener
import com.obnotra.youchong.common.binding.OnItemBindListener
import com.obnotra.youchong.common.model.ListEmptyData
import com.obnotra.youchong.common.module.mine.api.mine
import com.obnotra.youchong.module.mine.data.MineWalkDogRecordBean
import com.obnotra.youchong.common.util.ViewHelper
import com.obnotra.youchong.common.widget.ItemTypes
import com.obnotra.youchong.databinding.ActivityMineWalkDogRecordBinding
import com.obnotra.youchong.databinding.WalkDogRecordItemBinding
import com.gyf.barlibrary.ImmersionBar
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import ezy.app.net.API
import ezy.app.rx.lifecycle
import ezy.handy.extension.dp2px
import ezy.handy.extension.put
import ezy.router.Router
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import ezy.ui.widget.recyclerview.decoration.HorizontalDividerItemDecoration

class MineWalkDogRecordActivity : BaseBindingActivity<ActivityMineWalkDogRecordBinding>(),
    OnRefreshListener, EndlessAdapter.OnLoadMoreListener {

    /**
     * Lazy so the bar is created from the activity only when onCreate first touches it.
     */
    private val mImmersionBar by lazy {
        ImmersionBar.with(this)
    }

    private lateinit var mAdapter: EndlessAdapter
    private var mEmpty = ListEmptyData()

    override fun getLayoutId() = R.layout.activity_mine_walk_dog_record

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mImmersionBar.keyboardEnable(true).init()
        // 和 toolbar 共存问题
        ImmersionBar.setTitleBar(this, mBinding.toolbar)

        mAdapter = EndlessAdapter(
            BindingType.create(MineWalkDogRecordBean::class.java, R.layout.item_mine_walkdog_record).apply {
                // The tapped record is taken from the row's binding; if no
                // ItemMineWalkdogRecordBinding is found, nothing happens.
                setOnItemClick(ItemClickListener { view, _, _ ->
                    val binding = DataBindingUtil.findBinding<WalkDogRecordItemBinding>(view)
                    if (binding != null) {
                        val item = binding.walkDogRecord as MineWalkDogRecordBean
                        Router.of("big/image")
                            .extras { put("image_url", item.trackImage) }
                            .go(this@MineWalkDogRecordActivity)
                    }
                })
                // The row layout binds android:onClick itself, which replaces the holder's own
                // click listener; its click is handed on to the item click above.
                setOnItemBind(OnItemBindListener { holder, _ ->
                    (holder.binding as WalkDogRecordItemBinding).setOnClickListener(View.OnClickListener { v ->
                        holder.itemClickListener?.onItemClick(v, holder.adapterPosition, holder.itemId)
                    })
                })
            },
            ItemTypes.EMPTY
        )

        mBinding.list.layoutManager = LinearLayoutManager(this)
        mBinding.list.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(this).drawable(R.drawable.divider).margin(dp2px(17f)).build()
        )
        mBinding.list.adapter = mAdapter
        mBinding.refresh.setOnRefreshListener(this)
        // Registered after the adapter is attached, so load-more calls onLoadMore, which fetches
        // with the current cursor.
        mAdapter.setOnLoadMoreListener(this)

        getData(true)
    }

    /**
     * Paging cursor. It holds the next value from the last response and is sent with the following
     * request; refresh clears it.
     */
    private var mNext = ""

    private fun getData(isRefresh: Boolean) {
        // Cleared before the request is built, so a refresh never continues from an older page.
        if (isRefresh) mNext = ""
        API.mine().userWalkdogList(mNext).doOnComplete {
            runOnUiThread { mBinding.refresh.finishRefresh() }
        }.lifecycle(this).subscribe {
            // Saved before the list update. Example: if page one returns next = X, the following
            // onLoadMore sends X to userWalkdogList.
            mNext = it.data.next
            mBinding.setInfo(it.data)
            // The same call handles both the first page and appended pages; isRefresh and the
            // response's hasMore flag are what distinguish them.
            ViewHelper.setListData(mAdapter, it.data.items, isRefresh, it.data.hasMore, mEmpty)
        }
    }

    override fun onLoadMore() {
        // Keeps the stored cursor, so this fetches the page after the last one received.
        getData(false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getData(true)
    }
}
