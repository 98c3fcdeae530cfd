/*
 * Shows the details of one order. The order id comes from the "orderId" intent extra, a single
 * request in onCreate fetches the detail, and its data is bound to the layout as orderInfo.
 */
package com.obnotra.youchong.module.mine.ui

import android.os.Bundle
import com.evdavo.hive.common.net.MyFilter
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.model.Result
import com.obnotra.youchong.databinding.FondleOrderDetailBinding
import com.obnotra.youchong.common.module.mine.api.mine
import com.obnotra.youchong.module.mine.data.CatFondleOrderDetailInfo
import com.gyf.barlibrary.ImmersionBar
import ezy.app.net.API
import ezy.app.rx.autoDispose

class CatFondleDetailActivity : BaseBindingActivity<FondleOrderDetailBinding>() {

    private val mImmersionBar: ImmersionBar by lazy { ImmersionBar.with(this@CatFondleDetailActivity) }
    /**
     * Falls back to an empty string when the extra is missing, and that empty id is still sent in
     * the request.
     */
    private val mOrderId: String by lazy { intent.getStringExtra("orderId") ?: "" }

    override fun getLayoutId(): Int = R.layout.activity_cat_fondle_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mImmersionBar
            .keyboardEnable(true)
            .statusBarDarkFont(true)
            .init()
        ImmersionBar.setTitleBar(this@CatFondleDetailActivity, mBinding.titleBar)

        loadDetail()
    }

    private fun loadDetail() {
        // The request is disposed with this activity, and only results that pass MyFilter are
        // bound.
        API.mine().orderFondleDetail(mOrderId)
            .filter(MyFilter.filter)
            .autoDispose(this)
            .subscribe { result: Result<CatFondleOrderDetailInfo> ->
                mBinding.setOrderInfo(result.data)
            }
    }
}
