/*
 * Lists walk-dog replacement orders for one region, paging through walkdogReplaceList. The list
 * reloads from the first page on pull-to-refresh, on a WalkOrderPublishedEvent, or when the region
 * changes. onViewCreated seeds the region from AppPrefs, wires the list and its listeners,
 * then calls bindEvents and a first loadData(true). Every load reads the shared fields cityCode,
 * areaCode and nextPage, and each response overwrites nextPage with the cursor for the following
 * page.
 */
package com.obnotra.youchong.module.dog.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.obnotra.youchong.R
import com.obnotra.youchong.common.AppPrefs
import com.obnotra.youchong.common.base.BaseBindingFragment
import com.obnotra.youchong.common.binding.BindingType
import com.obnotra.youchong.common.model.ListEmptyData
import com.obnotra.youchong.common.util.ViewHelper
import com.obnotra.youchong.common.widget.BindingTypes
import com.obnotra.youchong.databinding.PublishBinding
import com.obnotra.youchong.common.module.dog.api.walkDog
import com.obnotra.youchong.module.dog.data.ReplaceWalkDogListInfo
import com.obnotra.youchong.module.dog.event.WalkOrderPublishedEvent
import com.obnotra.youchong.module.dog.event.RegionSelection
import com.gyf.barlibrary.ImmersionBar
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.evdavo.hive.common.net.MyFilter
import ezy.app.net.API
import ezy.app.rx.EventBus
import ezy.app.rx.autoDispose
import ezy.handy.extension.click
import ezy.handy.extension.dp2px
import ezy.handy.extension.put
import ezy.handy.extension.toast
import ezy.router.Router
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import ezy.ui.widget.recyclerview.decoration.HorizontalDividerItemDecoration

class ReplaceWalkDogListFragment : BaseBindingFragment<PublishBinding>(), OnRefreshListener, EndlessAdapter.OnLoadMoreListener {
    private val mImmersionBar: ImmersionBar by lazy {
        ImmersionBar.with(this)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each row uses item_agency_walk_dog. The same type later gets the shared
        // OrderItemClickListener, which casts each row item to ReplaceWalkDogListInfo.
        val type = BindingType.create(ReplaceWalkDogListInfo::class.java, R.layout.item_agency_walk_dog)
        mAdapter = EndlessAdapter(type, BindingTypes.emptyListBinding)
        cityName = AppPrefs.getCurCityName()
        areaName = AppPrefs.getCurAreaName()
        areaCode = AppPrefs.getCurAreaCode()
        // The city code is the first four characters of the area code followed by "00", so area
        // "110105" gives "110100". An area code of four or fewer characters, including an empty
        // one, gives "0".
        cityCode = if (areaCode.length > 4) {
            areaCode.substring(0, 4) + "00"
        } else {
            "0"
        }
        mImmersionBar.keyboardEnable(true).init()
        ImmersionBar.setTitleBar(activity, mBinding.titleBar)
        // A main tab: nothing to go back to, so its title bar shows no back arrow.
        mBinding.titleBar.navigationIcon = null

        mBinding.list.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        mBinding.list.addItemDecoration(HorizontalDividerItemDecoration.Builder(context).drawable(R.drawable.divider).margin(view.context.dp2px(17f)).build())
        mBinding.list.adapter = mAdapter
        mBinding.refreshLayout.setOnRefreshListener(this)
        mAdapter.setOnLoadMoreListener(this)
        mBinding.setTitle(cityName + " " + areaName)
        type.setOnItemClick(OrderItemClickListener.instance)

        bindEvents()
        // This must run after the adapter and region fields are set, because loadData reads them.
        loadData(true)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_replace_walk_dog_list
    }

    @SuppressLint("CheckResult")
    private fun bindEvents() {
        EventBus.eventsOf(WalkOrderPublishedEvent::class.java)
                .autoDispose(this)
                .subscribe { loadData(true) }

        mBinding.publishButton.click {
            Router.of("publish/agency/walk").go(view!!.context)
        }

        mBinding.titleText.click {
            if (cityName.isNotEmpty()) {
                Router.of("select/city").extras {
                    put("city", cityName).put("fromType", 1)
                }.go(view!!.context)
            } else {
                view!!.context.toast("没获取到city信息")
            }
        }

        EventBus.eventsOf(RegionSelection::class.java)
                .autoDispose(this)
                .subscribe {
                    // Only selections tagged fromType 1, the value btnCity sends, affect this
                    // list. The title, both codes and a fresh load change together.
                    if (it.fromType == 1) {
                        this@ReplaceWalkDogListFragment.mBinding.setTitle("${it.cityName} ${it.areaName}")
                        this@ReplaceWalkDogListFragment.cityName = it.cityName
                        this@ReplaceWalkDogListFragment.areaName = it.areaName
                        this@ReplaceWalkDogListFragment.cityCode = it.cityCode
                        this@ReplaceWalkDogListFragment.areaCode = it.areaCode
                        this@ReplaceWalkDogListFragment.loadData(true)
                    }
                }
    }

    /**
     * Appends the next page using the cursor kept in nextPage.
     */
    override fun onLoadMore() {
        loadData(false)
    }

    @SuppressLint("CheckResult")
    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData(true)
    }

    private fun loadData(refresh: Boolean) {
        // A refresh restarts from an empty cursor, while loading more reuses the cursor saved from
        // the previous response.
        nextPage = if (refresh) "" else nextPage
        // The completion callback goes through runOnUiThread before touching refreshLayout, which
        // is a view.
        API.walkDog().walkdogReplaceList(cityCode, nextPage, areaCode)
                .filter(MyFilter.filter)
                .doFinally { activity!!.runOnUiThread { mBinding.refreshLayout.finishRefresh() } }
                .autoDispose(this)
                .subscribe {
                    // This response's cursor is what the next onLoadMore sends. setPageData
                    // receives the refresh flag and emptyData along with the page.
                    nextPage = it.data.next
                    ViewHelper.setPageData(mAdapter, it.data, refresh, emptyData)
                }
    }

    private lateinit var mAdapter: EndlessAdapter

    private var emptyData = ListEmptyData()
    /**
     * An empty value means the first page.
     */
    private var nextPage: String = ""

    // 选中地区信息
    private var areaCode = ""
    private var cityName = ""
    private var areaName = ""
    private var cityCode = ""

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
