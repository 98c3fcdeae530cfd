/*
 * Binds a phone number to the user's account with an SMS code. Typing in the phone field enables
 * or disables the get-code button; tapping it checks the number with RegexUtil.isMobile and, on a
 * match, requests a code. The bind button pairs the stored number with the typed code and submits
 * them, then opens the dog-information editor and closes this screen.
 */
package com.obnotra.youchong.common.module.main.ui

import android.os.Bundle

import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.module.main.api.user
import com.obnotra.youchong.common.util.RegexUtil
import com.obnotra.youchong.databinding.ActivityBindingPhoneBinding
import com.evdavo.hive.common.net.MyFilter
import com.gyf.barlibrary.ImmersionBar
import com.jakewharton.rxbinding2.widget.RxTextView

import ezy.app.net.API
import ezy.app.rx.lifecycle
import ezy.handy.extension.click
import ezy.handy.extension.toast
import ezy.router.Router

/**
 * 绑定手机页面
 */
class BindingPhoneActivity : BaseBindingActivity<ActivityBindingPhoneBinding>() {
    private val mImmersionBar by lazy { ImmersionBar.with(this) }

    /**
     * Both fields are read only at click time; mPhone keeps what was captured at the last get-code
     * tap, even a number that failed the check, and is not refreshed when the field changes later.
     */
    private var mCode = ""
    private var mPhone = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init()
        //透明状态栏
        ImmersionBar.setTitleBar(this, mBinding.toolbar)

        initListener()

        // The text stream emits the current contents on subscription, so the button state is set
        // at start; lifecycle(this) ties the subscription to this activity.
        RxTextView.textChanges(mBinding.fldPhoneNum)
            .lifecycle(this)
            .subscribe {
                val phoneStr = it.toString()
                //监听手机号输入框内容变化
                if (phoneStr.trim().isNotEmpty()) {
                    mBinding.btnGetcode.isEnabled = true
                    mBinding.btnGetcode.setTextColor(resources.getColor(R.color.textPrimary))
                } else {
                    mBinding.btnGetcode.isEnabled = false
                    mBinding.btnGetcode.setTextColor(resources.getColor(R.color.textTertiary))
                }
            }
    }


    private fun initListener() {
        //获取验证码
        mBinding.btnGetcode.click {
            //获取输入的手机
            mPhone = mBinding.fldPhoneNum.text.toString().trim()
            //判断手机号规则
            if (RegexUtil.isMobile(mPhone)) {
                getCode(mPhone)
            } else {
                toast("手机号码不正确")
            }
        }

        mBinding.btnBindingGo.click {
            //验证码输入框
            mCode = mBinding.fldVerificationCode.text.toString().trim()
            // mPhone stays empty until get-code has been tapped, so binding is refused before
            // that.
            if (mPhone.isNotEmpty() && mCode.isNotEmpty()) {
                bindingPhone()
            } else {
                toast("手机号或验证码错误")
            }
        }
    }

    private fun getCode(phone: String) {
        //获取验证码
        API.user()
            .userSendSmsCode(phone, "1")
            .lifecycle(this)
            .subscribe {
                toast(it.message)
            }
    }

    private fun bindingPhone() {
        //绑定手机
        API.user()
            .userBindPhone(mPhone, mCode)
            .filter(MyFilter.filter)
            .lifecycle(this)
            .subscribe {
                Router.of("edit/dog/information").go(this)
                toast(it.message)
                finish()
            }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_binding_phone
    }

}
