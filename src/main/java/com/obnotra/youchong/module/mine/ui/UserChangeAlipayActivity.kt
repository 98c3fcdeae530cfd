/*
 * Gets an Alipay authorization credential after SMS verification of the phone number passed in the
 * intent. The Get Code button and the resend link both call requestAlipayCode, which asks for a
 * code of type "5" and, on success, starts a single countdown timer. When the code view reports a
 * non-null code, loadCredential exchanges it for auth info. It then hands the credential to
 * AccountBinder.authAlipay and clears the code view.
 */
package com.obnotra.youchong.module.mine.ui

import android.os.Bundle
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.util.AccountBinder
import com.obnotra.youchong.databinding.VerifyCodeBinding
import com.obnotra.youchong.module.dog.view.VerifyCodeView
import com.obnotra.youchong.module.main.api.provideAccountService
import com.gyf.barlibrary.ImmersionBar
import ezy.app.rx.autoDispose
import ezy.app.session.ApiFactory
import ezy.handy.extension.click
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class UserChangeAlipayActivity : BaseBindingActivity<VerifyCodeBinding>(),
        VerifyCodeView.OnCodeFinishListener {
    private val mImmersionBar by lazy { ImmersionBar.with(this) }
    /**
     * Read lazily from the "apilay_phone" extra, falling back to an empty string when it is
     * absent; it is only displayed and is never sent with the requests.
     */
    private val mPhone by lazy { intent.getStringExtra("apilay_phone") ?: "" }
    private var timerDisposable: Disposable? = null
    private var countdown = 60L

    override fun getLayoutId() = R.layout.activity_user_change_alipay

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this, mBinding.toolbar)
        mBinding.setPhone(mPhone)
        mBinding.setCountdown(countdown)
        mBinding.codeView.setOnCodeFinishListener(this)
        bindButtons()
    }

    private fun bindButtons() {
        mBinding.getCodeButton.click { requestAlipayCode() }
        mBinding.getCodeText.click {
            // Resend only after the countdown has run out
            if (countdown == 0L) {
                // The running timer picks up the reset value, so the countdown restarts from 60
                // without a new interval.
                countdown = 60L
                requestAlipayCode()
            }
        }
    }

    override fun onCodeFinish(s: String?) {
        // A null code is ignored, so no auth request is made.
        if (s != null) {
            loadCredential(s)
        }
    }

    private fun requestAlipayCode() {
        ApiFactory.provideAccountService().sendBindPhoneSmsCode("5")
                .autoDispose(this)
                .subscribe {
                    mBinding.setCounting(true)
                    startCountdown()
                }
    }

    private fun loadCredential(code: String) {
        ApiFactory.provideAccountService().checkOriginPhone(code, "5")
                .autoDispose(this)
                .subscribe {
                    AccountBinder.authAlipay(this, it.data.credential, true)
                    // Cleared after the credential is passed on, leaving the code view empty.
                    mBinding.codeView.clearCode()
                }
    }

    private fun startCountdown() {
        // Only the first successful code request creates the timer; later requests rely on the
        // reset in the resend handler to count again.
        if (timerDisposable == null) {
            timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                    .autoDispose(this)
                    .subscribe {
                        // Stops at 0 so the resend condition can be met, while the interval keeps
                        // emitting every second.
                        if (countdown > 0)
                            countdown--
                        mBinding.setCountdown(countdown)
                    }
        }
    }
}
