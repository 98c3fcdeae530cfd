/*
 * Shows the details of one cat rental order. It reads the orderId extra, sets an immersive status
 * bar with dark font, and offsets the toolbar beneath it. It then fetches the detail once and
 * binds result.data to the layout's info variable, so there is no refresh path after creation.
 */
package com.obnotra.youchong.common.module.mine.ui

import android.os.Bundle
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.module.mine.api.mine
import com.obnotra.youchong.databinding.ActivityCatRentDetailBinding
import com.evdavo.hive.common.net.MyFilter
import com.gyf.barlibrary.ImmersionBar
import ezy.app.net.API
import ezy.app.rx.lifecycle

class CatRentDetailActivity : BaseBindingActivity<ActivityCatRentDetailBinding>() {
    private val mImmersionBar: ImmersionBar by lazy { ImmersionBar.with(this) }
    /**
     * Resolved on first use; a missing extra becomes an empty string, which is still sent in the
     * request.
     */
    private val mOrderId: String by lazy { intent.getStringExtra("orderId") ?: "" }

    override fun getLayoutId(): Int = R.layout.activity_cat_rent_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .init()
        ImmersionBar.setTitleBar(this, mBinding.toolbar)
        getData()
    }

    private fun getData() {
        // Responses go through MyFilter before binding. lifecycle ties the subscription to this
        // activity.
        API.mine().orderRentDetail(mOrderId)
                .filter(MyFilter.getFilter())
                .lifecycle(this)
                .subscribe{ result ->
                    mBinding.info = result.data
                }
    }
}
