/*
 * Binds a mobile number to the user's account by SMS code. Tapping next checks the typed number
 * and asks the server to send a code. When that request succeeds, the code view is shown and a
 * one-second timer counts the shared countdown down into the layout binding. When the code view
 * reports a finished code, the number and code are sent for binding, and the activity finishes
 * with RESULT_OK. mPhone keeps the number last requested, so both the resend link and the bind
 * call use it rather than the current text field.
 */
package com.obnotra.youchong.common.module.mine.ui

import android.app.Activity
import android.os.Bundle
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.module.dog.view.VerifyCodeView
import com.obnotra.youchong.common.module.main.api.user
import com.obnotra.youchong.common.util.RegexUtil
import com.obnotra.youchong.databinding.ActivityUserBindingMobileBinding
import com.gyf.barlibrary.ImmersionBar
import ezy.app.net.API
import ezy.app.rx.lifecycle
import ezy.handy.extension.click
import ezy.handy.extension.toast
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class UserBindingMobileActivity : BaseBindingActivity<ActivityUserBindingMobileBinding>(),
        VerifyCodeView.OnCodeFinishListener {
    private val mImmersionBar: ImmersionBar by lazy { ImmersionBar.with(this) }

    override fun getLayoutId() = R.layout.activity_user_binding_mobile

    private var mPhone = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this, mBinding.toolbar)
        mBinding.editCode.setOnCodeFinishListener(this)
        // Seeds the binding before any request, so the layout starts at 60 seconds rather than an
        // unset value.
        mBinding.countdown = mCountdown
        mBinding.btnNext.click {
            if (RegexUtil.isMobile(mBinding.fldPhoneNum.text.toString().trim())){
                getCode(mBinding.fldPhoneNum.text.toString().trim())
            }else{
                toast("手机号码不正确")
            }
        }

        intListener()
    }


    /**
     * A resend is allowed only after a first code was sent (mShow) and the countdown has reached
     * zero. The countdown is set back to 60 before the request, so the timer that is already
     * running counts down from 60 again.
     */
    private fun intListener() {
        mBinding.txtRemain.click {
            if (mShow && mCountdown == 0L) {
                mCountdown = 60L
                getCode(mPhone)
            }
        }
    }

    override fun onComplete(code: String) {
        savePhone(code)
    }

    var mShow = false

    var mDisposable: Disposable? = null
    /**
     * Seconds left before a resend is allowed. The timer lowers it and stops at 0.
     */
    var mCountdown = 60L
    private fun getCode(phone: String) {
        mPhone = phone;
        mBinding.phone = mPhone
        API.user().userSendSmsCode(phone, "1")
                .lifecycle(this)
                .subscribe {
                    mShow = true
                    mBinding.show = mShow
                    // The interval is created only once. Later sends just reset mCountdown, so a
                    // resend restarts the count at 60, 59 and so on without stacking a second
                    // timer.
                    if (mDisposable == null) {
                        mDisposable = Observable.interval(1, TimeUnit.SECONDS)
                                .lifecycle(this)
                                .subscribe {
                                    // Keeps ticking at 0 without going negative, which is the
                                    // value the resend check waits for.
                                    if (mCountdown > 0L) {
                                        mCountdown -= 1L
                                    }
                                    mBinding.countdown = mCountdown
                                }
                    }
                }
    }

    /**
     * Binds mPhone, the number from the last successful code request, not whatever is in the field
     * now.
     */
    private fun savePhone(code: String) {
        API.user().userBindPhone(mPhone, code)
                .lifecycle(this)
                .subscribe {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
    }
}
