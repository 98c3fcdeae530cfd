/*
 * Shows a pinyin-indexed list of cities with a hot-city row and a search text taken from the
 * caller, and forwards the chosen city to the "select/area" screen instead of returning a result.
 * onCreate builds the list, sticky-title decoration and index bar around one LinearLayoutManager
 * and the shared cities list, attaches both pick listeners, starts loadCities and subscribes to
 * RegionSelection events. The screen stays open while the area screen runs and closes itself only
 * when a RegionSelection event is published. fromType is read from the launching intent and passed
 * on unchanged with every city picked.
 */
package com.obnotra.youchong.module.dog.ui

import android.annotation.SuppressLint
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.View
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.binding.BindingType
import com.obnotra.youchong.common.binding.ItemClickListener
import com.obnotra.youchong.common.model.Result
import com.obnotra.youchong.common.util.ViewHelper
import com.obnotra.youchong.common.widget.BindingTypes
import com.obnotra.youchong.common.widget.PyqFlexBoxLayout
import com.obnotra.youchong.common.widget.indexbar.BaseIndexPinyinBean
import com.obnotra.youchong.common.widget.indexbar.SuspensionDecoration
import com.obnotra.youchong.databinding.CityItemBinding
import com.obnotra.youchong.databinding.CitySearchBinding
import com.obnotra.youchong.module.dog.api.provideApi
import com.obnotra.youchong.module.dog.data.CityBean
import com.obnotra.youchong.module.dog.data.SelectCityInfo
import com.obnotra.youchong.module.dog.event.RegionSelection
import com.gyf.barlibrary.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import ezy.app.rx.EventBus
import ezy.app.rx.autoDispose
import ezy.app.session.ApiFactory
import ezy.handy.extension.dp2px
import ezy.handy.extension.put
import ezy.router.Router
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import io.reactivex.functions.Consumer

class SelectCityActivity: BaseBindingActivity<CitySearchBinding>() {

    private val mImmersionBar: ImmersionBar by lazy {
        ImmersionBar.with(this)
    }

    /**
     * Falls back to an empty string when the caller sends no "city" extra, so setSearchText never
     * receives null.
     */
    private val mCity : String by lazy {
        intent.getStringExtra("city") ?: ""
    }

    /**
     * Defaults to 1 when the extra is absent. Here it is only forwarded to the area screen.
     */
    private val mFromType :Int by lazy {
        intent.getIntExtra("fromType", 1)
    }

    private lateinit var mDecoration: SuspensionDecoration

    private lateinit var mItem: BindingType

    private lateinit var mAdapter: EndlessAdapter

    /**
     * Passed to the decoration when it is built and to the index bar after loading; it stays empty
     * until loadCities adds the response's city list.
     */
    private var cities = ArrayList<BaseIndexPinyinBean>()

    override fun getLayoutId(): Int {
        return R.layout.activity_select_city
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .init()
        ImmersionBar.setTitleBar(this, mBinding.titleBar)
        mItem = BindingType.create(CityBean::class.java, R.layout.item_city_pinyin)
        mAdapter = EndlessAdapter(
                mItem,
                BindingTypes.emptyListBinding)
        // Prefills the search binding with the caller's city, or with an empty string when none
        // was sent.
        mBinding.setSearchText(mCity)
        mDecoration = SuspensionDecoration(this, cities)
        // 27dp is turned into whole pixels by toInt, so a density of 3.0 gives 81 px.
        mDecoration.setTitleHeight(
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        27f,
                        this.resources.displayMetrics).toInt())
        mDecoration.setTitleBackgroundColor(resources.getColor(R.color.grey_f5f5f9))
        // 14sp at a scaled density of 2.0 gives 28 px.
        mDecoration.setTitleFontSize(
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        14f,
                        this.resources.displayMetrics).toInt())
        mDecoration.setTitleFontColor(resources.getColor(R.color.textPrimary))

        // This one manager is shared by the list and, below, the index bar.
        val manager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.recyclerView.layoutManager = manager
        mBinding.recyclerView.addItemDecoration(mDecoration)
        mBinding.recyclerView.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(this)
                        .drawable(R.drawable.divider)
                        .margin(dp2px(17f))
                        .build())
        mBinding.recyclerView.adapter = mAdapter

        mBinding.indexBar.setRealIndexEnabled(true)
        mBinding.indexBar.setLayoutManager(manager)
        mBinding.indexBar.setHintTextView(mBinding.pinyinText)
        // This is taken before loading, so it reflects the adapter's count at this point rather
        // than the number of cities.
        mBinding.indexBar.setHeaderViewCount(mAdapter.itemCount)

        // A row tap and a hot-chip pick both open the same area screen with the same three extras.
        // They differ only in where the CityBean comes from.
        mItem.setOnItemClick(CityItemClickListener())

        mBinding.flexLayout.setOnChooseChangeListener(CityChooseChangeListener())
        loadCities()

        // Subscribed in onCreate so the event is caught while the area screen is on top of this
        // one.
        observeFinishEvent()
    }

    // Closes this screen once a region has been picked further down the flow
    @SuppressLint("CheckResult")
    private fun observeFinishEvent() {
        EventBus.eventsOf(RegionSelection::class.java)
                .autoDispose(this)
                .subscribe(Consumer<RegionSelection> {
                    // The isDestroyed check skips finish when the activity has already been torn
                    // down by the time the event is delivered.
                    if(!isDestroyed) finish()
                })
    }

    @SuppressLint("CheckResult")
    private fun loadCities() {
        // The single fetch of cities is tied to this activity's lifecycle through autoDispose.
        ApiFactory.provideApi
                .getCityList()
                .autoDispose(this)
                .subscribe(Consumer<Result<SelectCityInfo>> {
                    mBinding.flexLayout.setData(ArrayList<Any>(it.data.hot))
                    // This runs before city is copied, so cities, the adapter and the decoration
                    // get it in the order the data helper leaves it, keeping titles and index
                    // jumps in step with adapter positions.
                    mBinding.indexBar.dataHelper.sortSourceDatas(it.data.city)
                    cities.addAll(it.data.city)
                    ViewHelper.setItemsData(mAdapter, it.data.city, null)
                    // The chained invalidate redraws the index bar once it holds the filled list.
                    mBinding.indexBar.setSourceData(cities).invalidate()
                    mDecoration.setData(cities)
                })
    }

    /**
     * Declared inner so it can read mFromType and pass the enclosing activity to go.
     */
    private inner class CityItemClickListener : ItemClickListener {
        override fun onItemClick(v: View?, pos: Int, id: Long) {
            // A view without a data binding yields null, and then the tap does nothing.
            (mAdapter.items[pos] as? CityBean)?.let { cityBean ->
                // Opens the area screen without finishing this one. The activity closes later,
                // through observeFinishEvent.
                Router.of("select/area")
                        .extras {
                            put("cityName", cityBean.name)
                                    .put("fromType", mFromType)
                                    .put("cityCode", cityBean.code)
                        }.go(this@SelectCityActivity)
            }
        }
    }

    private inner class CityChooseChangeListener : PyqFlexBoxLayout.OnChooseChangeListener {
        override fun onChooseChanged(selectedText: List<String>?, targetBean: Any?) {
            // targetBean is assumed to be one of the CityBean hot items, and selectedText is
            // unused.
            val cityBean = targetBean as CityBean
            Router.of("select/area")
                    .extras {
                        put("cityName", cityBean.name)
                                .put("fromType", mFromType)
                                .put("cityCode", cityBean.code)
                    }.go(this@SelectCityActivity)
        }
    }
}
