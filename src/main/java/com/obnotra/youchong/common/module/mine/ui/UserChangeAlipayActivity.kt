/*
 * Confirms the user's current bound phone before starting Alipay authorization again. The old
 * number is read from the "apilay_phone" intent extra and only shown in the layout, while the send
 * request itself takes no number. Once a code is sent, the input is revealed and a shared
 * one-second countdown starts. The finished code is checked with the server, and the credential it
 * returns is passed to AliPayBindUtil.aliAuth. The countdown and its single timer are shared by
 * the first send button and the resend link.
 */
package com.obnotra.youchong.common.module.mine.ui

import android.os.Bundle
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.module.dog.view.VerifyCodeView
import com.obnotra.youchong.common.module.main.api.user
import com.obnotra.youchong.common.util.AliPayBindUtil
import com.obnotra.youchong.databinding.ActivityUserChangeAlipayBinding
import com.gyf.barlibrary.ImmersionBar
import ezy.app.net.API
import ezy.app.rx.lifecycle
import ezy.handy.extension.click
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class UserChangeAlipayActivity : BaseBindingActivity<ActivityUserChangeAlipayBinding>(),
        VerifyCodeView.OnCodeFinishListener {
    private val mImmersionBar: ImmersionBar by lazy { ImmersionBar.with(this) }

    override fun getLayoutId() = R.layout.activity_user_change_alipay

    /**
     * Falls back to an empty string when the extra is missing, so the binding never receives null.
     */
    private val mPhone: String by lazy { intent.getStringExtra("apilay_phone") ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this, mBinding.toolbar)
        mBinding.oldPhone = mPhone
        mBinding.countdown = mCountdown
        mBinding.editCode.setOnCodeFinishListener(this)

        intListener()
    }

    private fun intListener() {
        mBinding.btnGetCode.click {
            getOldCode()
        }
        // The resend link works only at zero and resets the countdown to 60 before asking again.
        // The get-code button sends on every tap without checking the countdown.
        mBinding.txtRemain.click {
            if (mCountdown == 0L) {
                mCountdown = 60L
                getOldCode()
            }
        }
    }

    override fun onComplete(code: String?) {
        // A null code is ignored, so nothing is sent until the code view supplies a value.
        if (code == null) return
        checkOldCode(code)
    }

    private fun getOldCode() {
        API.user().userSendSmsCodeToBindPhone("5")
                .lifecycle(this)
                .subscribe {
                    mBinding.showCode = true
                    startCountdown()
                }
    }

    private var mShow = false

    private var mDisposable: Disposable? = null
    private var mCountdown = 60L
    private fun checkOldCode(code: String) {
        API.user().userCheckOriginPhone(code, "5")
                .lifecycle(this)
                .subscribe {result->
                    AliPayBindUtil.aliAuth(this,result.data.credential)
                    // Clears the digits after the credential is handed over, so a new code can be
                    // typed into the same view.
                    mBinding.editCode.clear()
                }

    }

    private fun startCountdown() {
        // Only the first successful send creates the timer. Later sends rely on the reset
        // countdown, which the running timer keeps lowering.
        if (mDisposable == null) {
            mDisposable = Observable.interval(1, TimeUnit.SECONDS)
                    .lifecycle(this)
                    .subscribe {
                        if (mCountdown > 0L) {
                            mCountdown -= 1L
                        }
                        mBinding.countdown = mCountdown
                    }
        }
    }
}
