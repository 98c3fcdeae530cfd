/*
 * Shows a paged, pull-to-refresh list of novice entries from the discover API, with a horizontal
 * strip of coloured labels and a header bound from the response's info. Startup, refresh,
 * load-more and each SelectDogEvent all go through loadData. loadData keeps the page cursor in
 * nextPage and the current filter in labelId, so a new selection restarts paging with the new id.
 * A button fetches the user's dogs and opens a NoviceSelectDialog. The toolbar turns light while
 * the dialog is shown and goes back to the dark style when it is dismissed.
 */
package com.obnotra.youchong.module.dog.ui

import android.content.DialogInterface
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.binding.BindingType
import com.obnotra.youchong.common.binding.ClickableBindingHolder
import com.obnotra.youchong.common.binding.OnItemBindListener
import com.obnotra.youchong.common.model.ListEmptyData
import com.obnotra.youchong.common.util.ViewHelper
import com.obnotra.youchong.common.widget.BindingTypes
import com.obnotra.youchong.databinding.TextDrawableBinding
import com.obnotra.youchong.databinding.NoviceBinding
import com.obnotra.youchong.common.module.discover.api.discover
import com.obnotra.youchong.module.discover.dialog.NoviceSelectDialog
import com.obnotra.youchong.module.discover.event.SelectDogEvent
import com.obnotra.youchong.module.dog.api.provideApi
import com.gyf.barlibrary.ImmersionBar
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import ezy.app.net.API
import ezy.app.rx.RxBus
import ezy.app.rx.autoDispose
import ezy.app.rx.lifecycle
import ezy.app.session.ApiFactory
import ezy.handy.extension.click
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import ezy.ui.widget.recyclerview.decoration.HorizontalDividerItemDecoration

class DiscoverNoviceListActivity: BaseBindingActivity<NoviceBinding>(), OnRefreshListener, EndlessAdapter.OnLoadMoreListener {
    private val mImmersionBar: ImmersionBar by lazy {
        ImmersionBar.with(this)
    }
    private lateinit var mAdapter: EndlessAdapter
    private lateinit var mAdapterLabels: EndlessAdapter
    /**
     * Cursor from the last response: load-more sends it back, and a refresh discards it before the
     * request.
     */
    private var nextPage: String = ""
    /**
     * The same empty-state object is passed to every setListData call.
     */
    private var emptyData = ListEmptyData()
    /**
     * Filter sent with every novice request; it is replaced by the dogId of each SelectDogEvent.
     */
    private var labelId = ""
    /**
     * Created on the first button tap and reused after that; cancelled and cleared in onDestroy.
     */
    private var dialog: NoviceSelectDialog? = null
    override fun getLayoutId() = R.layout.activity_discover_novice

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.setTitleBar(this, mBinding.toolbar)
        mImmersionBar.keyboardEnable(true).init()
        //label
        val type = BindingType.create(String::class.java, R.layout.item_labels)
        mAdapterLabels = EndlessAdapter(type, BindingTypes.emptyListBinding)
        mBinding.labelsRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.labelsRecyclerView.addItemDecoration(
                VerticalDividerItemDecoration.Builder(this).drawable(R.drawable.divider_vertical_10dp).build())
        mBinding.labelsRecyclerView.adapter = mAdapterLabels
        // each label gets a background colour by its position
        type.setOnItemBind(object : OnItemBindListener{
            override fun bind(holder: ClickableBindingHolder, item: Any?) {
                val binding = holder.binding as TextDrawableBinding
                // The colour comes from the label's position, found with indexOf, so a repeated
                // label gets the colour of its first occurrence. Positions 4 and above all share
                // the last drawable.
                when((mAdapterLabels.items as List<String>).indexOf(item)){
                    0-> binding.setDrawable(resources.getDrawable(R.drawable.bg_round_labels_ff804b, theme))
                    1-> binding.setDrawable(resources.getDrawable(R.drawable.bg_round_labels_d155ef, theme))
                    2-> binding.setDrawable(resources.getDrawable(R.drawable.bg_round_labels_59c8ff, theme))
                    3-> binding.setDrawable(resources.getDrawable(R.drawable.bg_round_labels_00d699, theme))
                    4-> binding.setDrawable(resources.getDrawable(R.drawable.bg_round_labels_ffcb3b, theme))
                    else -> {
                        binding.setDrawable(resources.getDrawable(R.drawable.bg_round_labels_ffcb3b, theme))
                    }
                }
            }
        })
        //list
        mAdapter = EndlessAdapter(BindingTypes.noviceListBinding, BindingTypes.emptyListBinding)
        mBinding.refreshLayout.setOnRefreshListener(this)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.recyclerView.addItemDecoration(HorizontalDividerItemDecoration.Builder(this)
                .drawable(R.drawable.divider_h10dp).build())
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.setOnLoadMoreListener(this)
        setupSwitchAdd()
        // The first load runs before the selection subscription exists, so it uses the initial
        // labelId.
        loadData(true)
        observeSelection()
    }

    private fun observeSelection(){
        RxBus.of(SelectDogEvent::class.java)
                .lifecycle(this)
                .subscribe {
                    // A selection replaces the filter and reloads as a refresh, so paging starts
                    // over instead of continuing the old cursor.
                    labelId = it.dogId
                    loadData(true)
                }
    }

    private fun setupSwitchAdd() {
        mBinding.buttonSwitchAdd.click {
            // The dog list is fetched again on every tap, while the dialog itself is only built
            // once; the dismiss listener is reassigned each time.
            ApiFactory.provideApi.getMyDogList().autoDispose(this).subscribe{
                if (dialog == null) {
                    dialog = NoviceSelectDialog(this@DiscoverNoviceListActivity, mBinding.toolbar)
                }
                dialog?.run {
                    // restore the light-on-dark toolbar once the dialog closes
                    this.setOnDismissListener(object : DialogInterface.OnDismissListener{
                        override fun onDismiss(dialogInterface: DialogInterface?) {
                            mImmersionBar.keyboardEnable(true)
                                    .statusBarDarkFont( false).init()
                            mBinding.toolbar.setBackgroundResource(R.drawable.bg_gradient_black)
                            mBinding.toolbar.setTitleTextColor(resources.getColor(R.color.textWhite))
                            mBinding.toolbar.navigationIcon = resources.getDrawable(R.mipmap.ic_back_white)
                        }
                    })
                    // While the dialog is open, the toolbar gets a white background, dark title,
                    // dark back icon and dark status-bar text. The dismiss listener above reverses
                    // each of these changes.
                    mBinding.toolbar.setBackgroundColor(resources.getColor(R.color.textWhite))
                    mBinding.toolbar.setTitleTextColor(resources.getColor(R.color.textPrimary))
                    mBinding.toolbar.navigationIcon = resources.getDrawable(R.mipmap.ic_back_black)
                    mImmersionBar.keyboardEnable(true)
                            .statusBarDarkFont( true).init()
                    // The dialog receives the dogs from this response.
                    updateDogs(it.data)
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData(true)
    }

    private fun loadData(refresh: Boolean) {
        // A refresh drops the stored cursor; a load-more keeps the one from the previous response.
        nextPage = if (refresh) "" else nextPage
        val dogId = labelId
        API.discover().discoverNoviceList(labelId, nextPage)
            .doFinally {
                mBinding.refreshLayout.finishRefresh()
            }
            .autoDispose(this)
            .subscribe {
                if (dogId != labelId) return@subscribe
                // The stored cursor is updated only on success, so a failed load-more can be
                // retried with the same cursor.
                nextPage = it.data.next
                mBinding.setInfo(it.data.info)
                // ViewHelper decides from refresh and hasMore how this page goes into the list
                // adapter.
                ViewHelper.setListData(mAdapter, it.data.items, refresh, it.data.hasMore, emptyData)
                // The labels are reset from info on every response, including load-more pages.
                ViewHelper.setItemsData(mAdapterLabels, it.data.info.labels, null)
                // The labels adapter has no load-more listener, so its footer is hidden again
                // after each update.
                mAdapterLabels.setLoadMoreVisible(false)
            }
    }

    override fun onLoadMore() {
        loadData(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancel the dialog so it does not outlive the activity, and clear the field to drop the
        // reference.
        dialog?.cancel()
        dialog = null
    }
}
