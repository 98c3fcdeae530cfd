/*
 * Shows the areas of one city named by the launching intent and reports the user's pick to the
 * rest of the app. On creation it sets up the status bar and title, binds the city name, and
 * registers a choice listener on the flex layout. Only then does getData load the area list into
 * that layout. A tap posts a SelectCityAreaBeanEvent on RxBus carrying the city and area names and
 * codes plus fromType, then closes the screen.
 */
package com.obnotra.youchong.common.module.dog.ui

import android.os.Bundle
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.module.dog.api.walkDog
import com.obnotra.youchong.common.module.dog.data.CityBean
import com.obnotra.youchong.common.module.dog.event.SelectCityAreaBeanEvent
import com.obnotra.youchong.common.widget.PyqFlexBoxLayout
import com.obnotra.youchong.databinding.ActivitySelectAreaBinding
import com.gyf.barlibrary.ImmersionBar
import ezy.app.net.API
import ezy.app.rx.RxBus
import ezy.app.rx.lifecycle

class SelectAreaActivity : BaseBindingActivity<ActivitySelectAreaBinding>() {

    private val mImmersionBar: ImmersionBar by lazy { ImmersionBar.with(this@SelectAreaActivity) }
    /**
     * Defaults to 1 when the extra is absent and is passed through unchanged in the posted event.
     */
    private val mFromType: Int by lazy { intent.getIntExtra("fromType", 1) }
    /**
     * A missing extra becomes an empty string, which is still sent to the area request and in the
     * event.
     */
    private val mCityCode: String by lazy { (intent.getStringExtra("cityCode") ?: "") }
    private val mCity: String by lazy { (intent.getStringExtra("cityName") ?: "") }

    override fun getLayoutId(): Int = R.layout.activity_select_area

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化沉浸式
        mImmersionBar.keyboardEnable(true).statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this@SelectAreaActivity, mBinding.toolbar)
        mBinding.city = mCity
        mBinding.fldArea.setOnChooseChangeListener(object : PyqFlexBoxLayout.OnChooseChangeListener {
            override fun onChange(chooseString: MutableList<String>?, chooseObject: Any?) {
                // The cast assumes the layout holds the CityBean items set by getData.
                with(chooseObject as CityBean) {
                    RxBus.post(SelectCityAreaBeanEvent(mCity, name, mCityCode, code, mFromType))
                    finish()
                }
            }
        })
        this.getData()
    }

    private fun getData() {
        // The subscription is tied to this activity's lifecycle, and the result's data replaces
        // the flex layout's contents.
        walkDog(API).walkdogCityAreaList(mCityCode, mCity).lifecycle(this@SelectAreaActivity)
                .subscribe { result ->
                    mBinding.fldArea.setData(result.data)
                }
    }

}
