/*
 * Shows the detail of one foster order. It reads the order id from the launching intent and sets
 * up the immersive title bar. It then fetches the detail once and hands the response data to the
 * layout binding, which renders it.
 */
package com.obnotra.youchong.module.mine.ui

import android.os.Bundle
import com.evdavo.hive.common.net.MyFilter
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.databinding.FosterOrderDetailBinding
import com.obnotra.youchong.common.module.mine.api.mine
import com.gyf.barlibrary.ImmersionBar
import ezy.app.net.API
import ezy.app.rx.autoDispose

class CatFosterOrderDetailActivity : BaseBindingActivity<FosterOrderDetailBinding>() {
    private val mImmersionBar by lazy { ImmersionBar.with(this) }
    /**
     * Falls back to an empty id when the intent has no "orderId" extra, and the detail request is
     * still sent with it.
     */
    private val mOrderId by lazy { intent.getStringExtra("orderId") ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar.keyboardEnable(true).init()
        ImmersionBar.setTitleBar(this,mBinding.titleBar);
        setupViews()
        loadOrderDetail();
    }

    private fun loadOrderDetail() {
        API.mine().orderFosterDetail(mOrderId)
            .filter(MyFilter.filter)
            .autoDispose(this).subscribe {
                mBinding.setFosterOrderInfo(it.data)
            }
    }

    private fun setupViews() {

    }

    override fun getLayoutId(): Int = R.layout.activity_cat_foster_detail
}
