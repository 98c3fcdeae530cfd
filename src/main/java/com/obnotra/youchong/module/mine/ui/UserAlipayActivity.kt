/*
 * Shows the Alipay name and account that arrive as intent extras, and offers a button to change
 * them. The extras are read lazily, and a missing one becomes empty. The button forwards only the
 * phone extra to the user/change/alipay route.
 */
package com.obnotra.youchong.module.mine.ui

import android.os.Bundle

import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.databinding.AlipayAccountBinding
import com.gyf.barlibrary.ImmersionBar

import ezy.handy.extension.click
import ezy.handy.extension.put
import ezy.handy.extension.toast
import ezy.router.Router

class UserAlipayActivity : BaseBindingActivity<AlipayAccountBinding>() {

    private val mImmersionBar: ImmersionBar by lazy {
        ImmersionBar.with(this)
    }

    private val mName: String by lazy {
        intent.getStringExtra("apilay_name") ?: ""
    }

    private val mAddress: String by lazy {
        intent.getStringExtra("apilay_address") ?: ""
    }

    private val mPhone: String by lazy {
        intent.getStringExtra("apilay_phone") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this, mBinding.toolbar)

        setupChangeButton()


        mBinding.setName(mName)
        // The address extra fills the account field.
        mBinding.setAccount(mAddress)
    }


    private fun setupChangeButton() {
        mBinding.changeButton.click {
            // An empty phone, including a missing extra, skips the route and calls a with a fixed
            // message instead.
            if (mPhone.isNotEmpty()) {
                Router.of("user/change/alipay").extras {
                    put("apilay_phone", mPhone)
                }.go(this)
            } else {
                toast("手机号码为空")
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_alipay
    }


}
