/*
 * Shows a paged list of novice discover items for one dog, plus a horizontal strip of labels taken
 * from the response's info. getData requests a page by mDogId and the cursor mNext. A refresh
 * clears the cursor and load-more continues from it, and each response fills both adapters through
 * Utils.setDataList. Tapping the switch button loads the user's dogs into NoviceSelectDogDialog. A
 * SelectDogEvent on RxBus sets mDogId and reloads from the first page. While the dialog shows, the
 * toolbar and status bar switch to a light style, and its dismiss listener restores the dark one.
 */
package com.obnotra.youchong.common.module.dog.ui

import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.binding.BindingType
import com.obnotra.youchong.common.binding.OnBindListener
import com.obnotra.youchong.common.model.ListEmptyData
import com.obnotra.youchong.common.module.discover.api.discover
import com.obnotra.youchong.common.module.discover.dialog.NoviceSelectDogDialog
import com.obnotra.youchong.common.module.discover.event.SelectDogEvent
import com.obnotra.youchong.common.module.dog.api.walkDog
import com.obnotra.youchong.common.util.Utils
import com.obnotra.youchong.common.widget.ItemTypes
import com.obnotra.youchong.databinding.ActivityDiscoverNoviceBinding
import com.obnotra.youchong.databinding.ItemLabelsBinding
import com.gyf.barlibrary.ImmersionBar
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import ezy.app.net.API
import ezy.app.rx.RxBus
import ezy.app.rx.lifecycle
import ezy.handy.extension.click
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import ezy.ui.widget.recyclerview.adapter.MultiTypeAdapter
import ezy.ui.widget.recyclerview.decoration.HorizontalDividerItemDecoration

/**
 * 列表Activity模板
 */
class DiscoverNoviceListActivity(): BaseBindingActivity<ActivityDiscoverNoviceBinding>(),
    OnRefreshListener, EndlessAdapter.OnLoadMoreListener {

    /**
     * Created on first use in onCreate and reused whenever the status bar style is switched for
     * the dialog.
     */
    private val mImmersionBar by lazy {
        ImmersionBar.with(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_discover_novice
    }

    private lateinit var mAdapter: EndlessAdapter
    private lateinit var mAdapterLabels: EndlessAdapter
    private var mEmptyData = ListEmptyData()

    /**
     * Paging cursor: empty asks for the first page, and each response replaces it with its next
     * value.
     */
    private var mNext: String = ""
    /**
     * Dog filter sent with every request; stays empty until a SelectDogEvent arrives.
     */
    private var mDogId: String = ""

    /**
     * Created on the first successful dogs request and reused on later taps; onDestroy cancels it.
     */
    internal var mDialog: NoviceSelectDogDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.setTitleBar(this, mBinding.toolbar)
        mImmersionBar.keyboardEnable(true).init()

        // Labels are plain strings bound to item_labels; their bind listener is set below, before
        // any data arrives.
        val label = BindingType.create(String::class.java, R.layout.item_labels)
        mAdapterLabels = EndlessAdapter(label, ItemTypes.EMPTY)
        mBinding.listLabels.apply { layoutManager = LinearLayoutManager(this@DiscoverNoviceListActivity, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(
                VerticalDividerItemDecoration.Builder(this@DiscoverNoviceListActivity)
                    .drawable(R.drawable.divider_vertical_10dp)
                    .build()
            )
            adapter = mAdapterLabels
        }
        // 标签按位置使用不同的背景色
        label.onItemBind  = OnBindListener { holder, item ->
            val labels = holder.binding as ItemLabelsBinding
            labels.let {
                // indexOf returns the first match, so a repeated label text takes the color of its
                // first position; e.g. a sixth label at index 5 falls to else and gets the same
                // color as index 4.
                val index = (mAdapterLabels.items as List<String>).indexOf(item)
                when (index) {
                    0 -> labels.bg = resources.getDrawable(R.drawable.bg_round_labels_ff804b, theme)
                    1 -> labels.bg = resources.getDrawable(R.drawable.bg_round_labels_d155ef, theme)
                    2 -> labels.bg = resources.getDrawable(R.drawable.bg_round_labels_59c8ff, theme)
                    3 -> labels.bg = resources.getDrawable(R.drawable.bg_round_labels_00d699, theme)
                    4 -> labels.bg = resources.getDrawable(R.drawable.bg_round_labels_ffcb3b, theme)
                    else -> labels.bg = resources.getDrawable(R.drawable.bg_round_labels_ffcb3b, theme)
                }
            }

        }

        // Main list adapter; its load-more callback is wired after the RecyclerView setup below.
        mAdapter = EndlessAdapter(ItemTypes.ITEM_DISCOVER_NOVICE, ItemTypes.EMPTY)

        // Pull-to-refresh calls onRefresh, which reloads from the first page.
        mBinding.refresh.setOnRefreshListener(this)

        mBinding.list.apply {
            layoutManager = LinearLayoutManager(this@DiscoverNoviceListActivity, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(HorizontalDividerItemDecoration.Builder(this@DiscoverNoviceListActivity)
                                    .drawable(R.drawable.divider_h10dp)
                                    .build()
            )
            adapter = mAdapter
        }

        // Reaching the end calls onLoadMore, which fetches the next page with the current cursor.
        mAdapter.setOnLoadMoreListener(this)
        initListener()
        // 调用接口
        getData(true)
        initEvent()

    }

    /**
     * The subscription is tied to this activity's lifecycle; each event replaces the dog filter
     * and restarts paging.
     */
    private fun initEvent(){
        RxBus.of(SelectDogEvent::class.java)
                .lifecycle(this)
                .subscribe {
                    mDogId = it.dogId
                    getData(true)
                }

    }



    private fun initListener(){
        mBinding.btnSwitchAdd.click {

            // The dialog is only created and shown after the dogs request succeeds, using its
            // data.
            API.walkDog().walkdogMydogs()
                    .lifecycle(this@DiscoverNoviceListActivity)
                    .subscribe {
                        if (mDialog == null) {
                            mDialog = NoviceSelectDogDialog(this@DiscoverNoviceListActivity, mBinding.toolbar)
                        }
                        mDialog?.apply {
                            // The listener is set again on every tap; on dismiss it restores the
                            // dark toolbar, white title, white back icon and light status bar
                            // text.
                            setOnDismissListener(DialogInterface.OnDismissListener {
                                mImmersionBar.keyboardEnable(true).statusBarDarkFont(false).init()
                                mBinding.toolbar.setBackgroundResource(R.drawable.bg_gradient_black)
                                mBinding.toolbar.setTitleTextColor(resources.getColor(R.color.textWhite))
                                mBinding.toolbar.navigationIcon = resources.getDrawable(R.mipmap.ic_back_white)
                            })

                            // Switches the toolbar to a white background with dark title and icon
                            // before showing, matching the dark status bar font set next.
                            mBinding.toolbar.setBackgroundColor(resources.getColor(R.color.textWhite))
                            mBinding.toolbar.setTitleTextColor(resources.getColor(R.color.textPrimary))
                            mBinding.toolbar.navigationIcon = resources.getDrawable(R.mipmap.ic_back_black)

                            mImmersionBar.keyboardEnable(true).statusBarDarkFont(true).init()

                            show(it.data)
                        }

                    }

        }



    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getData(true)
    }

    private fun  getData(isRefresh: Boolean){


        // Refresh resets the cursor, e.g. a saved "20" becomes "" so the first page is requested;
        // load-more keeps "20".
        mNext = if(isRefresh) "" else mNext
        val dogId = mDogId

        // finishRefresh runs on completion or failure for both refresh and load-more requests.
        API.discover()
                .discoverNoviceList(mDogId, mNext)
                .doOnTerminate { mBinding.refresh.finishRefresh() }
                .lifecycle(this)
                .subscribe {
                    if (dogId != mDogId) return@subscribe
                    // Stores the server cursor for the next onLoadMore call.
                    mNext = it.data.next
                    mBinding.info = it.data.info

                    Utils.setDataList(mAdapter, it.data.items, isRefresh, it.data.hasMore, mEmptyData)
                    // The label strip is replaced from info on every response, including load-more
                    // pages.
                    Utils.setDataList(mAdapterLabels as MultiTypeAdapter, it.data.info.labels, null)
                    // Hides the load-more footer on the label strip, which never pages.
                    mAdapterLabels.setLoadMoreVisible(false)
                }

    }

    override fun onLoadMore() {
        getData(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes a dialog still open when the activity goes away and drops the reference.
        mDialog?.cancel()
        mDialog = null
    }



}
