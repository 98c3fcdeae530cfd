/*
 * Logs in with a phone number and SMS code: a valid number requests a code, and the verify-code
 * view's completion callback submits that code. After the first successful request, a one-second
 * interval lowers mCountdown and pushes it to the binding. A resend is allowed only at zero, which
 * resets the count to 60. On login the token goes to Session and the activity closes.
 */
package com.obnotra.youchong.common.module.main.ui

import android.os.Bundle
import com.obnotra.youchong.MainActivity
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.module.dog.view.VerifyCodeView
import com.obnotra.youchong.common.module.main.api.user
import com.obnotra.youchong.common.util.RegexUtil
import com.obnotra.youchong.databinding.ActivityPhoneLoginBinding
import com.evdavo.hive.common.net.MyFilter
import com.gyf.barlibrary.ImmersionBar
import ezy.app.data.Token
import ezy.app.net.API
import ezy.app.net.Session
import ezy.app.rx.lifecycle
import ezy.assist.device.SoftInputUtil
import ezy.handy.extension.click
import ezy.handy.extension.toast
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * @package:        com.obnotra.youchong.common.module.main.ui
 **/
class PhoneLoginActivity : BaseBindingActivity<ActivityPhoneLoginBinding>(), VerifyCodeView.OnCodeFinishListener {

    /**
     * Lazy, so the ImmersionBar is created on first use in onCreate, once the activity exists.
     */
    private val mImmersionBar: ImmersionBar by lazy {
        ImmersionBar.with(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mImmersionBar.keyboardEnable(true).statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this@PhoneLoginActivity, mBinding.toolbar)
        mBinding.editCode.setOnCodeFinishListener(this)
        mBinding.countdown = mCountdown
        // The trimmed number is kept in mPhone so that a resend and the final login use the same
        // number that was validated.
        mBinding.btnLoginGo.click {
            mPhone = mBinding.fldPhoneNum.text.toString().trim()
            if (RegexUtil.isMobile(mPhone)) {
                getCode(mPhone)
            } else {
                toast("手机号码不正确")
            }
        }

        mBinding.txtRemain.click {
            // A resend needs a first successful request (mShow) and a finished countdown;
            // resetting to 60 first restarts the display at the next tick.
            if (mShow && mCountdown == 0L) {
                mCountdown = 60
                getCode(mPhone)
            }
        }
    }

    /**
     * Binds mPhone as the displayed number; responses go through MyFilter.filter before the
     * success handler runs.
     */
    private fun getCode(phone: String) {
        mBinding.phone = mPhone
        user(API)
            .userSendLoginSmsCode(phone = phone)
            .filter(MyFilter.filter)
            .lifecycle(this)
            .subscribe { response ->
                toast(response.message)
                mShow = true
                mBinding.show = mShow

                // The timer is created once and keeps ticking, so a resend only resets mCountdown
                // and the same timer counts it down again.
                if (mDisposable == null) {
                    mDisposable = Observable
                        .interval(1, TimeUnit.SECONDS)
                        .lifecycle(this@PhoneLoginActivity)
                        .subscribe {
                            // Stops at zero and stays there, which is the state the resend check
                            // waits for.
                            if (mCountdown > 0)
                                --mCountdown
                            mBinding.countdown = mCountdown
                        }
                }
            }
    }

    private var mPhone: String = ""

    /**
     * Becomes true after the first successful code request and is pushed to the binding as show.
     */
    var mShow = false

    /**
     * Bound in onCreate before any request, so the screen starts at 60.
     */
    var mCountdown: Long = 60

    var mDisposable: Disposable? = null

    /**
     * A null code is ignored; the login uses mPhone from the last code request.
     */
    override fun onComplete(content: String?) {
        if (content != null) {
            user(API)
                .phoneLogin(phone = mPhone, smscode = content)
                .filter(MyFilter.filter)
                .lifecycle(this)
                .subscribe { result ->
                    toast(result.message)
                    MainActivity.launchActivity(this@PhoneLoginActivity)  //跳转首页
                    // The token from the response goes to Session.login; then the keyboard is
                    // hidden and this activity finishes.
                    val token = Token()
                    token.accessToken = result.data.token
                    Session.login(token)
                    SoftInputUtil.hide(this@PhoneLoginActivity)
                    finish()
                }
        }
    }

    override val layoutId: Int
        get() = R.layout.activity_phone_login
}
