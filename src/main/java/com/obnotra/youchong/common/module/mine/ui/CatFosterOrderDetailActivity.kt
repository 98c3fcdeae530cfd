/*
 * Shows the detail of one foster order the same way. After the status bar and toolbar setup, the
 * order id from the intent drives a single detail request, and its data is bound to the layout.
 * Unlike the fondle screen, this one never sets a dark status-bar font.
 */
package com.obnotra.youchong.common.module.mine.ui

import android.annotation.SuppressLint
import android.os.Bundle
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.module.mine.api.mine
import com.obnotra.youchong.databinding.ActivityCatFosterDetailBinding
import com.evdavo.hive.common.net.MyFilter
import com.gyf.barlibrary.ImmersionBar
import ezy.app.net.API
import ezy.app.rx.lifecycle

class CatFosterOrderDetailActivity : BaseBindingActivity<ActivityCatFosterDetailBinding>() {
    private val mImmersionBar by lazy { ImmersionBar.with(this) }
    /**
     * Defaults to an empty string when the launcher passed no orderId.
     */
    private val mOrderId: String by lazy { intent.getStringExtra("orderId") ?: "" }
    override fun getLayoutId() = R.layout.activity_cat_foster_detail
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar
                .keyboardEnable(true)
                .init()
        ImmersionBar.setTitleBar(this, mBinding.toolbar)
        initListener()

        getData()
    }
    @SuppressLint("CheckResult")
    private fun getData() {
        // Only results that pass MyFilter reach the subscriber, which replaces the whole info
        // object on the binding.
        API.mine().orderFosterDetail(mOrderId)
                .filter(MyFilter.getFilter())
                .lifecycle(this)
                .subscribe {
                    mBinding.info = it.data
                }
    }
    private fun initListener() {

    }
}
