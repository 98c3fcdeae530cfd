/*
 * Shows the detail of one fondle order. onCreate sets up the status bar and places the toolbar
 * below it. getData then requests the order using the id passed in the launching intent and hands
 * the response data to the layout binding.
 */
package com.obnotra.youchong.common.module.mine.ui

import android.annotation.SuppressLint
import android.os.Bundle
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.module.mine.api.mine
import com.obnotra.youchong.databinding.ActivityCatFondleDetailBinding
import com.evdavo.hive.common.net.MyFilter
import com.gyf.barlibrary.ImmersionBar
import ezy.app.net.API
import ezy.app.rx.lifecycle

class CatFondleDetailActivity : BaseBindingActivity<ActivityCatFondleDetailBinding>() {
    private val mImmersionBar by lazy { ImmersionBar.with(this) }
    /**
     * Read lazily on its first use in getData. A missing extra becomes an empty string, and that
     * string is still sent with the request.
     */
    private val mOrderId: String by lazy { intent.getStringExtra("orderId") ?: "" }

    override fun getLayoutId() = R.layout.activity_cat_fondle_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .init()
        ImmersionBar.setTitleBar(this, mBinding.toolbar)

        getData()
    }

    @SuppressLint("CheckResult")
    private fun getData() {
        // The stream is bound to this activity through lifecycle(this). Only responses that pass
        // MyFilter reach the subscriber, which sets the binding's info.
        API.mine().orderFondleDetail(mOrderId)
                .filter(MyFilter.getFilter())
                .lifecycle(this)
                .subscribe {
                    mBinding.info = it.data
                }
    }
}
