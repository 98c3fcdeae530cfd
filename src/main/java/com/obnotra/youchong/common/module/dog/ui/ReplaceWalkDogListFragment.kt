/*
 * Shows a paged, pull-to-refresh list of dog-walking orders for one city and area, where tapping
 * an item opens that order's detail screen. City and area come from the fragment arguments, or
 * from LocalSettings when an argument is missing. Every load goes through getData, which sends the
 * city code, area code and paging cursor to the walkDog API. A publish-success event triggers a
 * reload. A city/area picked in the city-selection screen also triggers one, but only when it was
 * opened from this fragment.
 */
package com.obnotra.youchong.common.module.dog.ui

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.databinding.DataBindingUtil
import com.obnotra.youchong.R
import com.obnotra.youchong.common.LocalSettings
import com.obnotra.youchong.common.base.BaseBindingFragment
import com.obnotra.youchong.common.binding.BindingType
import com.obnotra.youchong.common.model.ListEmptyData
import com.obnotra.youchong.common.module.dog.api.walkDog
import com.obnotra.youchong.common.module.dog.data.ReplaceWalkDogListInfo
import com.obnotra.youchong.common.module.dog.event.PublishSuccessEvent
import com.obnotra.youchong.common.module.dog.event.SelectCityAreaBeanEvent
import com.obnotra.youchong.common.util.Utils
import com.obnotra.youchong.common.widget.ItemTypes
import com.obnotra.youchong.databinding.FragmentReplaceWalkDogListBinding
import com.obnotra.youchong.databinding.ItemAgencyWalkDogBinding
import com.evdavo.hive.common.net.MyFilter
import com.gyf.barlibrary.ImmersionBar
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import ezy.app.net.API
import ezy.app.rx.RxBus
import ezy.app.rx.lifecycle
import ezy.handy.extension.click
import ezy.handy.extension.dp2px
import ezy.handy.extension.put
import ezy.handy.extension.toast
import ezy.router.Router
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import ezy.ui.widget.recyclerview.decoration.HorizontalDividerItemDecoration

class ReplaceWalkDogListFragment : BaseBindingFragment<FragmentReplaceWalkDogListBinding>(),
    OnRefreshListener,
    EndlessAdapter.OnLoadMoreListener {

    private val mImmersionBar by lazy {
        ImmersionBar.with(this)
    }
    private lateinit var mAdapter: EndlessAdapter
    private var mEmpty = ListEmptyData()
    /**
     * Paging cursor returned by the previous response; empty means the first page is requested.
     */
    private var mNext: String = ""
    private var mAreaCode: String = ""
    private var mCityName: String = ""
    private var mAreaName: String = ""
    private var mCityCode: String = ""


    override fun getLayoutId(): Int {
        return R.layout.fragment_replace_walk_dog_list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = BindingType.create(
            ReplaceWalkDogListInfo::class.java,
            R.layout.item_agency_walk_dog
        )
        mAdapter = EndlessAdapter(binding, ItemTypes.EMPTY)
        // Each name and code prefers the fragment argument and falls back to the current value
        // stored in LocalSettings.
        mCityName = arguments?.getString(CITYNAME) ?: LocalSettings.getCurCityName()
        mAreaName = arguments?.getString(AREANAME) ?: LocalSettings.getCurAreaName()
        mAreaCode = arguments?.getString(AREACODE) ?: LocalSettings.getCurAreaCode()
        // City code: first four digits of the area code followed by "00"
        if (mAreaCode.isNotEmpty() && mAreaCode.length > 4) {
            // For example, area code "123456" becomes city code "123400". Codes of four characters
            // or fewer fall to "0".
            val tempStr = mAreaCode.substring(0, 4)
            mCityCode = tempStr + "00"
        } else {
            mCityCode = "0"
        }
        // An explicit city-code argument overrides the derived value, so the derivation only
        // matters when that argument is absent.
        arguments?.getString(CITYCODE)?.let { mCityCode = it }
        mImmersionBar.keyboardEnable(true).init()
        ImmersionBar.setTitleBar(activity, mBinding.toolbar)
        mBinding.list.run {
            layoutManager = LinearLayoutManager(
                view.context, LinearLayoutManager.VERTICAL,
                false
            )
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(this@ReplaceWalkDogListFragment.context)
                    .drawable(R.drawable.divider)
                    .margin(view.context.dp2px(17F))
                    .build()
            )
            adapter = mAdapter
        }
        mBinding.refresh.setOnRefreshListener(this)
        mAdapter.setOnLoadMoreListener(this)
        mBinding.setCityArea("$mCityName $mAreaName")
        // The click handler recovers the row's data-binding object from the clicked view and opens
        // the detail route with that item's orderId. Rows without such a binding are ignored.
        binding.setOnItemClick { v, _, _ ->
            DataBindingUtil.findBinding<ItemAgencyWalkDogBinding>(v)?.let {
                val item = it.item as ReplaceWalkDogListInfo
                Router.of("walkdog/order/detail").extras {
                    put("orderId", item.orderId)
                }.go(v!!.context)
            }
        }

        // Listeners are registered before the first load, so a publish or area-selection event
        // arriving afterwards reloads from page one.
        initListener()
        getData(true)
    }

    private fun initListener() {

        // The subscription is bound to this fragment's lifecycle and always restarts paging from
        // the first page.
        RxBus.of(PublishSuccessEvent::class.java).lifecycle(this).subscribe {
            getData(true)
        }
        mBinding.btnPublish.click {
            Router.of("publish/agency/walk").go(view!!.context)
        }
        mBinding.btnCity.click {
           if (mCityName.isNotEmpty()){
               // fromType 1 tags this request, so that the SelectCityAreaBeanEvent handler below
               // reacts only to selections started here.
               Router.of("select/city").extras {
                   put("city", mCityName).put("fromType", 1)
               }.go(view!!.context)
           }else{
               view!!.context.toast("没获取到city信息")
           }
        }
        // Replaces all four location fields and the displayed label, then reloads from the first
        // page with the new codes.
        RxBus.of(SelectCityAreaBeanEvent::class.java).lifecycle(this).subscribe {
            if (it.fromType == 1) {
                mBinding.setCityArea("${it.cityName} ${it.areaName}")
                mCityName = it.cityName
                mAreaName = it.areaName
                mCityCode = it.cityCode
                mAreaCode = it.areaCode
                getData(true)
            }
        }
    }

    /**
     * Called by the adapter at the end of the list and continues from the stored cursor.
     */
    override fun onLoadMore() {
        getData(false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getData(true)
    }

    /**
     * When bool is true, the cursor is cleared and the list is reloaded. Otherwise the next page
     * after mNext is appended.
     */
    private fun getData(bool: Boolean) {
        mNext = if (bool) "" else mNext
        API.walkDog().walkdogReplaceList(mCityCode, mNext, mAreaCode)
            .filter(MyFilter.filter)
            .doOnComplete {
                activity!!.runOnUiThread {
                    mBinding.refresh.finishRefresh()
                }
            }
            .lifecycle(this)
            .subscribe({
                // The cursor is stored before the page is applied, so the next onLoadMore
                // continues after this response.
                mNext = it.data.next
                // The page, the refresh flag and the shared empty placeholder are handed to
                // Utils.setDataPage, which fills mAdapter.
                Utils.setDataPage(mAdapter, it.data, bool, mEmpty)
            }, {
                activity?.runOnUiThread {
                    mBinding.refresh.finishRefresh()
                }
            })
    }

    companion object {
        private const val CITYCODE = "cityCode"
        private const val AREACODE = "areaCode"
        private const val CITYNAME = "cityName"
        private const val AREANAME = "areaName"

        /**
         * Stores all four location values as arguments. Because a city code is always supplied
         * here, it overrides the one derived from the area code in onViewCreated.
         */
        internal fun newInstance(
            areaCode: String,
            cityCode: String,
            areaName: String,
            cityName: String
        ): ReplaceWalkDogListFragment {
            val fragment = ReplaceWalkDogListFragment()
            val bundle = Bundle().apply {
                putString(AREACODE, areaCode)
                putString(CITYCODE, cityCode)
                putString(AREANAME, areaName)
                putString(CITYNAME, cityName)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
