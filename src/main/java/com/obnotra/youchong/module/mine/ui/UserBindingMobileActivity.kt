/*
 * Binds a phone number to the account by SMS verification. The Next button checks the trimmed
 * input with PhoneValidator and calls sendCode, which remembers the number and, once the code
 * request succeeds, turns on the counting state and starts a per-second timer. When the code view
 * reports a complete code, verifyCode submits it with the remembered number, then sets RESULT_OK
 * and finishes. The fields phoneNumber, codeSent and countdown are shared between the send, resend
 * and verify paths, so verification only uses a number that went through sendCode.
 */
package com.obnotra.youchong.module.mine.ui

import android.app.Activity
import android.os.Bundle
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.util.RegexUtil
import com.obnotra.youchong.databinding.PhoneVerifyBinding
import com.obnotra.youchong.module.dog.view.VerifyCodeView
import com.obnotra.youchong.module.main.api.provideAccountService
import com.gyf.barlibrary.ImmersionBar
import ezy.app.rx.autoDispose
import ezy.app.session.ApiFactory
import ezy.handy.extension.click
import ezy.handy.extension.toast
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class UserBindingMobileActivity : BaseBindingActivity<PhoneVerifyBinding>(),
        VerifyCodeView.OnCodeFinishListener {
    private val mImmersionBar by lazy { ImmersionBar.with(this) }
    private var timerDisposable: Disposable? = null
    private var phoneNumber = ""
    /**
     * Seconds left before a resend is allowed; it starts at 60, is ticked down by the shared timer
     * and is pushed to the layout on every tick.
     */
    private var countdown = 60L
    private var codeSent = false

    override fun getLayoutId() = R.layout.activity_user_binding_mobile

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this, mBinding.toolbar)
        mBinding.codeView.setOnCodeFinishListener(this)
        mBinding.setCountdown(countdown)
        mBinding.nextButton.click {
            // The text is trimmed the same way here and when passed to sendCode, so the validated
            // value is exactly the one that gets sent.
            if (RegexUtil.isMobile(mBinding.phoneEdit.text.toString().trim())) {
                sendCode(mBinding.phoneEdit.text.toString().trim())
            } else toast("手机号码不正确")
        }
        bindRemainClick()
    }

    private fun bindRemainClick() {
        mBinding.getCodeText.click {
            // Resend only after a code was sent and the countdown has run out
            if (codeSent && countdown == 0L) {
                // Resetting to 60 is enough to restart the countdown: the existing interval keeps
                // running and resumes decrementing from 60, because no second timer is created.
                countdown = 60L
                sendCode(phoneNumber)
            }
        }
    }

    override fun onCodeFinish(code: String) {
        verifyCode(code)
    }

    private fun sendCode(phone: String) {
        // Stored before the request so that both resend and bindPhone use the number that was last
        // sent a code.
        phoneNumber = phone
        mBinding.setPhone(phoneNumber)
        ApiFactory.provideAccountService().sendSmsCode(phone, "1")
                .autoDispose(this)
                .subscribe {
                    codeSent = true
                    mBinding.setCounting(codeSent)
                    // A single ticking timer is shared by all sends
                    if (timerDisposable == null) {
                        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                                .autoDispose(this)
                                .subscribe {
                                    // Floors at 0 while the interval keeps emitting, which lets
                                    // the resend check `countdown == 0L` match.
                                    if (countdown > 0)
                                        countdown--
                                    mBinding.setCountdown(countdown)
                                }
                    }
                }
    }

    /**
     * Called through onCodeFinished with the full code and the phoneNumber saved by sendCode; the
     * result is only used as a success signal.
     */
    private fun verifyCode(code: String) {
        ApiFactory.provideAccountService()
                .bindPhone(phoneNumber, code)
                .autoDispose(this)
                .subscribe {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
    }

}
