/*
 * Shows the detail of one rent order. It reads the order id from the intent and applies an
 * immersive status bar with dark font over the toolbar. It then loads the detail once, passes the
 * response through MyFilter's filter, and binds the returned data to the layout.
 */
package com.obnotra.youchong.module.mine.ui

import android.os.Bundle
import com.evdavo.hive.common.net.MyFilter
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.databinding.CatRentOrderDetailBinding
import com.obnotra.youchong.common.module.mine.api.mine
import com.gyf.barlibrary.ImmersionBar
import ezy.app.net.API
import ezy.app.rx.autoDispose

class CatRentDetailActivity : BaseBindingActivity<CatRentOrderDetailBinding>() {
    private val mImmersionBar by lazy { ImmersionBar.with(this) }
    /**
     * A missing extra falls back to an empty id, which is still sent with the request.
     */
    private val mOrderId by lazy { intent.getStringExtra("orderId") ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mImmersionBar.keyboardEnable(true).statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this,mBinding.toolbar);
        loadOrderDetail();
    }

    private fun loadOrderDetail() {
        API.mine().orderRentDetail(mOrderId)
            .filter(MyFilter.filter)
            .autoDispose(this).subscribe {
                mBinding.setInfo(it.data)
            }
    }

    override fun getLayoutId(): Int = R.layout.activity_cat_rent_detail
}
