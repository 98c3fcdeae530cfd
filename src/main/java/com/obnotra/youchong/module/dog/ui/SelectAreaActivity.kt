/*
 * Lets the user pick an area within one city and builds a RegionSelection from the choice. The
 * city name, city code and fromType come from the intent and are read lazily on first use.
 * onCreate shows the city, and loadCities fills flexLayout from areaList(mCityCode, mCity).
 * Picking an entry combines the parent city name and code with the chosen CityBean's name and
 * code, hands the RegionSelection to b.a, and then finishes.
 */
package com.obnotra.youchong.module.dog.ui

import android.annotation.SuppressLint
import android.os.Bundle
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.databinding.ActivityPyqBinding
import com.obnotra.youchong.common.module.dog.api.walkDog
import com.obnotra.youchong.module.dog.data.CityBean
import com.obnotra.youchong.module.dog.event.RegionSelection
import com.gyf.barlibrary.ImmersionBar
import ezy.app.net.API
import ezy.app.rx.EventBus
import ezy.app.rx.autoDispose

class SelectAreaActivity : BaseBindingActivity<ActivityPyqBinding>() {
    /**
     * A missing extra defaults to 1, the value the list fragment acts on.
     */
    private val mFromType: Int by lazy {
        intent.getIntExtra("fromType", 1)
    }
    private val mCityCode: String by lazy {
        intent.getStringExtra("cityCode") ?: ""
    }
    private val mCity: String by lazy {
        intent.getStringExtra("cityName") ?: ""
    }

    private val mImmersionBar: ImmersionBar by lazy {
        ImmersionBar.with(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_select_area
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mImmersionBar.keyboardEnable(true).statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this, mBinding.titleBar)

        mBinding.setAreaText(mCity)
        mBinding.flexLayout.setOnChooseChangeListener { _, data ->
            val bean = data as CityBean
            EventBus.post(RegionSelection(mCity, bean.name, mCityCode, bean.code, mFromType))
            finish()
        }
        loadCities()
    }

    private fun loadCities() {
        API.walkDog().walkdogCityAreaList(mCityCode, mCity).autoDispose(this).subscribe {
            mBinding.flexLayout.setData(it.data)
        }
    }
}
