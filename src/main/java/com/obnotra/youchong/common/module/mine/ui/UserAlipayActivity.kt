/*
 * Shows the Alipay account name and address passed in through the intent, and lets the user go to
 * the change-account screen. The three extras are read lazily and default to empty strings. Name
 * and address are bound to the layout in onCreate. The phone is only forwarded to the change
 * screen, and when it is empty the button shows a toast instead of navigating.
 */
package com.obnotra.youchong.common.module.mine.ui

import android.os.Bundle

import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.databinding.ActivityUserAlipayBinding
import com.gyf.barlibrary.ImmersionBar

import ezy.handy.extension.click
import ezy.handy.extension.put
import ezy.handy.extension.toast
import ezy.router.Router

/**
 *  支付宝账号信息
 * */
class UserAlipayActivity : BaseBindingActivity<ActivityUserAlipayBinding>() {

    private val mImmersionBar by lazy {
        ImmersionBar.with(this)
    }
    /**
     * The extra keys are spelled "apilay_…" here, and callers must use exactly these keys.
     */
    private val mName by lazy {
        intent.getStringExtra("apilay_name") ?: ""
    }
    private val mAddress by lazy {
        intent.getStringExtra("apilay_address") ?: ""
    }
    private val mPhone by lazy {
        intent.getStringExtra("apilay_phone") ?: ""
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_alipay
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this, mBinding.toolbar)

        initListener()

        mBinding.name = mName
        mBinding.address = mAddress
    }

    private fun initListener() {
        mBinding.btnChangeAlipay.click {
            // The phone is passed on under the same "apilay_phone" key that this screen reads it
            // from.
            if (mPhone.isNotEmpty()) {
                Router.of("user/change/alipay")
                    .extras {
                        put("apilay_phone", mPhone)
                    }
                    .go(this)
            } else {
                toast("手机号码为空")
            }
        }
    }
}
