/*
 * Changes the account's mobile number in two phases, with mBinding.agreed recording which phase is
 * active. In the first phase a code is sent to the current number, and a completed code is checked
 * with checkCode, which stores a credential and sets agreed. In the second phase a validated new
 * number receives a code, and a completed code is checked and then submitted with changeMobile
 * together with the credential, which returns RESULT_OK. Both phases share one countdown ticker
 * and one code input.
 */
package com.obnotra.youchong.module.mine.ui

import android.app.Activity
import android.os.Bundle
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.util.RegexUtil
import com.obnotra.youchong.databinding.PhoneVerifyBinding2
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

class UserChangeMobileActivity : BaseBindingActivity<PhoneVerifyBinding2>(), VerifyCodeView.OnCodeFinishListener {

    override fun getLayoutId(): Int {
        return R.layout.activity_user_change_mobile
    }

    /**
     * Non-null once the ticker starts, so later countdowns reuse it by resetting countdown instead
     * of starting a new interval.
     */
    private var timerDisposable: Disposable? = null

    /**
     * Taken from the old-mobile check result and required by changeMobile in the second phase.
     */
    private var credential = ""
    private var newMobile = ""
    private var countdown = 60L
    /**
     * The intent's "mobile" extra, or empty if it is missing; shown only as the title.
     */
    private val mobile by lazy { intent.getStringExtra("mobile") ?: "" }


    private val immersionBar by lazy { ImmersionBar.with(this) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
        ImmersionBar.setTitleBar(this, mBinding.toolbar)
        mBinding.setTitleText(mobile)
        mBinding.setPhoneValid(true)
        mBinding.setCountdown(countdown)
        mBinding.editCode.setOnCodeFinishListener(this@UserChangeMobileActivity)
        bindClicks()
    }

    private fun bindClicks() {
        mBinding.btnGetCode.click(500) {
            requestOldMobileCode()
        }
        mBinding.countdownView.click(500) {
            // Resending is allowed only after the ticker reaches 0, and agreed picks which number
            // gets the new code.
            if (countdown == 0L) {
                countdown = 60L
                if (mBinding.agreed == true) {
                    sendNewMobileCode(newMobile)
                } else {
                    requestOldMobileCode()
                }
            }
        }
        mBinding.btnNext.click(500) {
            val phone = mBinding.fldPhoneNum.text.toString()
            // The number is checked and sent in trimmed form, so surrounding spaces do not make it
            // fail validation.
            if (RegexUtil.isMobile(phone.trim())) {
                countdown = 60L
                mBinding.setCountdown(countdown)
                sendNewMobileCode(mBinding.fldPhoneNum.text.toString().trim())
            } else {
                toast("手机号码不正确")
            }
        }
    }

    override fun onCodeFinish(code: String?) {
        code?.let {
            // Once the old mobile is verified, the entered code belongs to the new mobile
            if (mBinding.agreed == true) {
                verifyNewMobileCode(code)
            } else {
                verifyOldMobile(code)
            }
        }
    }

    private fun verifyOldMobile(code: String) {
        ApiFactory.provideAccountService().checkOriginPhone(code, "2")
            .autoDispose(this)
            .subscribe { result ->
                credential = result.data.credential

                // Setting agreed sends the next completed code to verifyNewMobileCode, and
                // clearCode empties the input for that code.
                mBinding.setAgreed(true)
                mBinding.setCodeSent(true)
                mBinding.editCode.clearCode()
            }
    }

    private fun verifyNewMobileCode(code: String) {
        ApiFactory.provideAccountService().checkOriginPhone(code, "2").autoDispose(this).subscribe { result ->
            submitNewMobile(code)
        }
    }

    private fun requestOldMobileCode() {
        ApiFactory.provideAccountService().sendBindPhoneSmsCode("2").autoDispose(this).subscribe { response ->
            mBinding.setPhoneValid(false)
            startCountdown()
        }
    }

    private fun startCountdown() {
        if (timerDisposable == null) {
            timerDisposable = Observable.interval(1, TimeUnit.SECONDS).autoDispose(this).subscribe {
                // Stops at zero while the interval keeps ticking, so after 60 ticks the display
                // holds 0 until a resend resets it.
                if (countdown > 0) {
                    countdown -= 1
                }
                mBinding.setCountdown(countdown)
            }
        }
    }


    private fun sendNewMobileCode(mobile: String) {
        // Stored before the request so that a resend and the final changeMobile call use this same
        // number.
        newMobile = mobile
        mBinding.setSubtitleText(newMobile)
        ApiFactory.provideAccountService().sendSmsCode(mobile, "3").autoDispose(this).subscribe { response ->
            mBinding.setCodeSent(false)
            startCountdown()
        }
    }

    private fun submitNewMobile(code: String) {
        ApiFactory.provideAccountService().savePhone(credential, newMobile, code)
            .autoDispose(this).subscribe { result ->
                setResult(Activity.RESULT_OK)
                finish()
            }
    }
}
