/*
 * Lets the user attach a phone number to the account. Typing in the phone field enables the code
 * button. Pressing that button validates the number and requests an SMS code, and pressing bind
 * sends the stored number with the typed code. Once the server accepts, user info is fetched and
 * its token replaces the current one. The screen then opens the dog-information page and closes.
 * The two string fields carry state between the click handlers, so a code request must come before
 * binding.
 */
package com.obnotra.youchong.module.main.ui

import android.os.Bundle
import com.evdavo.hive.common.net.MyFilter
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.util.RegexUtil
import com.obnotra.youchong.databinding.BindPhoneBinding
import com.obnotra.youchong.module.main.api.provideAccountService
import com.gyf.barlibrary.ImmersionBar
import com.jakewharton.rxbinding2.widget.RxTextView
import ezy.app.data.Token
import ezy.app.rx.autoDispose
import ezy.app.rx.observeOnMainSafely
import ezy.app.session.ApiFactory
import ezy.app.session.TokenManager
import ezy.handy.extension.click
import ezy.handy.extension.toast
import ezy.router.Router

class BindingPhoneActivity : BaseBindingActivity<BindPhoneBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_binding_phone
    }

    private val mImmersionBar: ImmersionBar by lazy {
        ImmersionBar.with(this)
    }
    private var verifyCode = ""
    /**
     * This is set only by the code button handler, and it is set before validation. The bind step
     * therefore uses the number from the last code request, not whatever the field shows now.
     */
    private var phoneNumber = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar.transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
        ImmersionBar.setTitleBar(this, binding.titleBar)

        bindClickListeners()

        // This runs on every edit. Input is trimmed first, so whitespace-only text such as "  "
        // leaves the button disabled and grey.
        RxTextView.textChanges(binding.phoneInput)
            .autoDispose(this)
            .subscribe {
                if (it.toString().trim().isNotEmpty()) {
                    // 按钮可用
                    binding.getCodeButton.isEnabled = true
                    binding.getCodeButton.setTextColor(resources.getColor(R.color.textPrimary))
                } else {
                    // 按钮置灰
                    binding.getCodeButton.isEnabled = false
                    binding.getCodeButton.setTextColor(resources.getColor(R.color.textTertiary))
                }
            }
    }

    private fun bindClickListeners() {
        binding.getCodeButton.click {
            phoneNumber = binding.phoneInput.text.toString().trim()
            if (RegexUtil.isMobile(phoneNumber)) {
                sendVerificationCode(phoneNumber)
            } else {
                toast("手机号码不正确")
            }
        }
        binding.bindButton.click {
            verifyCode = binding.codeInput.text.toString().trim()
            // This only checks for non-empty values. It passes as soon as any code request has
            // been made and some code has been typed; the server decides whether the pair is
            // correct.
            if (phoneNumber.isNotEmpty() && verifyCode.isNotEmpty()) {
                submitBinding()
            } else {
                toast("手机号码或验证码错误")
            }
        }
    }

    private fun sendVerificationCode(phoneNumber: String) {
        ApiFactory.provideAccountService()
            .sendSmsCode(phoneNumber, "1")
            .autoDispose(this)
            .subscribe {
                toast(it.message)
            }
    }

    private fun submitBinding() {
        ApiFactory.provideAccountService()
            .bindPhone(phoneNumber, verifyCode)
            .filter(MyFilter.filter)
            .autoDispose(this)
            .subscribe {
                toast(it.message)
                // This runs only after the bind response passes MyFilter. The token from the user
                // info is saved before navigating, so the next screen's requests use it.
                ApiFactory.provideAccountService()
                    .getUserInfo()
                    .observeOnMainSafely()
                    .filter(MyFilter.filter)
                    .subscribe {
                        val token = Token()
                        token.accessToken = it.data.token
                        TokenManager.updateToken(token)
                        Router.of("edit/dog/information").go(this)
                        // Finishing after navigation removes this screen from the back stack, so
                        // back does not return to binding.
                        finish()
                    }
            }
    }
}
