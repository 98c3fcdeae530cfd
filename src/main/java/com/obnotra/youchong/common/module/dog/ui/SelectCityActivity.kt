/*
 * Shows a city picker that loads hot cities and a full city list from the walkDog API and lets the
 * user choose one. The full list is sorted by pinyin letter, then shared by the adapter, the index
 * bar and the sticky header decoration, so all three follow the same order. Choosing a city from
 * either the list or the hot-city flow opens "select/area" with the city's name and code plus
 * fromType. The screen finishes itself whenever a SelectCityAreaBeanEvent is posted on RxBus.
 */
package com.obnotra.youchong.common.module.dog.ui

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.util.TypedValue
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.binding.BindingType
import com.obnotra.youchong.common.module.dog.api.walkDog
import com.obnotra.youchong.common.module.dog.data.CityBean
import com.obnotra.youchong.common.module.dog.event.SelectCityAreaBeanEvent
import com.obnotra.youchong.common.util.Utils
import com.obnotra.youchong.common.widget.ItemTypes
import com.obnotra.youchong.common.widget.indexbar.BaseIndexPinyinBean
import com.obnotra.youchong.common.widget.indexbar.SuspensionDecoration
import com.obnotra.youchong.databinding.ActivitySelectCityBinding
import com.obnotra.youchong.databinding.ItemCityPinyinBinding
import com.gyf.barlibrary.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import ezy.app.net.API
import ezy.app.rx.RxBus
import ezy.app.rx.lifecycle
import ezy.handy.extension.dp2px
import ezy.handy.extension.put
import ezy.router.Router
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter

class SelectCityActivity : BaseBindingActivity<ActivitySelectCityBinding>() {

    /**
     * 沉浸式配置
     */
    private val mImmersionBar: ImmersionBar by lazy {
        ImmersionBar.with(this)
    }

    /**
     * Shown through the binding as the current city; becomes an empty string if the caller passed
     * no "city" extra.
     */
    private val mCity: String by lazy {
        intent.getStringExtra("city") ?: ""
    }

    // 默认值为 1
    internal val mFromType: Int by lazy {
        // Passed unchanged to the area screen with every city choice.
        intent.getIntExtra("fromType", 1)
    }

    private lateinit var mItem: BindingType

    /**
     * The decoration keeps this same list from its construction, and the index bar gets it after
     * loading, so they stay in step only while it is filled before both are refreshed.
     */
    private val mSourceDatas = ArrayList<BaseIndexPinyinBean>()

    private lateinit var mDecoration: SuspensionDecoration

    private lateinit var mAdapter: EndlessAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar.keyboardEnable(true).statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this, mBinding.toolbar)

        mItem = BindingType.create(CityBean::class.java, R.layout.item_city_pinyin)
        mAdapter = EndlessAdapter(mItem, ItemTypes.EMPTY)

        mBinding.city = mCity

        mDecoration = SuspensionDecoration(this, mSourceDatas)
        // The title height of 27dp is turned into pixels, so at a density of 2 it becomes 54px.
        mDecoration.setmTitleHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27f, resources.displayMetrics).toInt())
        mDecoration.setColorTitleBg(resources.getColor(R.color.grey_f5f5f9))
        mDecoration.setTitleFontSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics).toInt())
        mDecoration.setColorTitleFont(resources.getColor(R.color.textPrimary))
        val mManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.list.layoutManager = mManager// 设置RecyclerView 布局管理器
        mBinding.list.addItemDecoration(mDecoration)
        mBinding.list.addItemDecoration(HorizontalDividerItemDecoration.Builder(this)
                .drawable(R.drawable.divider)
                .margin(dp2px(17f))
                .build())
        mBinding.list.adapter = mAdapter

        mBinding.indexBar.setNeedRealIndex(true)//设置需要真实的索引
        mBinding.indexBar.setmLayoutManager(mManager)//设置RecyclerView的LayoutManager
        mBinding.indexBar.setmPressedShowTextView(mBinding.txtPinyin)//设置按下的显示的TextView
        // This is read before any data arrives, so it is whatever count the adapter reports while
        // still empty.
        mBinding.indexBar.setHeaderViewCount(mAdapter.itemCount)//设置头部有几个
        mItem.setOnItemClick { view, position, type ->
            DataBindingUtil.findBinding<ItemCityPinyinBinding>(view)?.let {
                val cityBean = it.item as CityBean
                Router.of("select/area").extras {
                    put("cityName", cityBean.name)
                            .put("fromType", mFromType)
                            .put("cityCode", cityBean.code)
                }.go(this)
            }
        }

        // Hot-city picks use the same route and extras as list rows.
        mBinding.fldHotCity.setOnChooseChangeListener { view, item ->
            val cityBean = item as CityBean
            Router.of("select/area").extras {
                put("cityName", cityBean.name)
                        .put("fromType", mFromType)
                        .put("cityCode", cityBean.code)
            }.go(this)
        }

        getData()
        initListener()
    }

    private fun initListener() {
        // Tied to the activity lifecycle, any event of this type closes the picker, and the
        // isDestroyed check skips finish once the activity is gone.
        RxBus.of(SelectCityAreaBeanEvent::class.java).lifecycle(this).subscribe {
            if (!isDestroyed) {
                finish()
            }
        }
    }

    private fun getData() {
        API.walkDog().walkdogCityList().lifecycle(this).subscribe { result ->
            mBinding.fldHotCity.setData(result.data.hot)

            // The city list is sorted first, so the adapter rows, the index letters and the group
            // headers all use the A-Z order.
            mBinding.indexBar.dataHelper.sortSourceDatas(result.data.city)//根据A-Z排序source
            // The data is added rather than replaced, and getData is called only once, from
            // onCreate.
            mSourceDatas.addAll(result.data.city)

            //刷新数据
            Utils.setDataList(mAdapter, result.data.city, null)

            // invalidate redraws the bar so that the letters from the new data appear.
            mBinding.indexBar.setmSourceDatas(mSourceDatas)//设置数据
                    .invalidate()
            mDecoration.setmDatas(mSourceDatas)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_select_city
}
