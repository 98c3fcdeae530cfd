/*
 * Runs phone-number login in two steps: the login button validates the typed number and requests a
 * verification code, and the code view calls back into this activity once a full code is entered.
 * A successful send sets codeSent and starts a single one-second ticker that counts countdown down
 * and pushes it to the binding. Resending is allowed only after that. A successful login stores
 * the access token, opens MainActivity and closes this screen.
 */
package com.obnotra.youchong.module.main.ui

import android.os.Bundle
import com.obnotra.youchong.MainActivity
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.util.RegexUtil
import com.obnotra.youchong.databinding.LoginBinding
import com.obnotra.youchong.module.dog.view.VerifyCodeView
import com.obnotra.youchong.common.module.main.api.user
import com.evdavo.hive.common.net.MyFilter
import com.gyf.barlibrary.ImmersionBar
import ezy.app.data.Token
import ezy.app.rx.autoDispose
import ezy.app.net.API
import ezy.app.session.TokenManager
import ezy.assist.util.DeviceId
import ezy.handy.extension.click
import ezy.handy.extension.toast
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class PhoneLoginActivity : BaseBindingActivity<LoginBinding>(), VerifyCodeView.OnCodeFinishListener {

    private val mImmersionBar by lazy {
        ImmersionBar.with(this)
    }

    /**
     * Captured on the login button press; the resend handler and the login request both reuse this
     * value rather than rereading the input field.
     */
    private var phoneNum = ""
    private var codeSent = false
    private var disposable: Disposable? = null
    /**
     * Seconds before a resend is allowed. The ticker lowers it to 0 and it stays there until a
     * resend sets it back to 60.
     */
    private var countdown = 60L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar().keyboardEnable(true).statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this, binding.toolbar)

        binding.codeView.setOnCodeFinishListener(this)
        binding.setCountdown(countdown)
        binding.loginButton.click {
            phoneNum = binding.phoneEdit.text.toString().trim()
            if (RegexUtil.isMobile(phoneNum)) {
                sendVerifyCode(phoneNum)
            } else {
                toast("手机号码不正确")
            }
        }
        binding.countdownText.click {
            // A resend needs a successful earlier send and a finished countdown. Taps made during
            // the countdown do nothing.
            if (codeSent && countdown == 0L) {
                countdown = 60L
                sendVerifyCode(phoneNum)
            }
        }
    }

    private fun sendVerifyCode(phone: String) {
        binding.setPhone(phoneNum)
        API.user()
            .userSendLoginSmsCode(phone)
            .filter(MyFilter.filter)
            .autoDispose(this)
            .subscribe {
                toast(it.message)
                codeSent = true
                binding.setLoggedIn(codeSent)
                // The ticker is created only once, so later sends reuse it. Resetting countdown to
                // 60 is enough to restart the display: after 60 ticks the value goes from 60 down
                // to 0 and then holds there.
                if (disposable == null) {
                    disposable = Observable.interval(1, TimeUnit.SECONDS)
                        .autoDispose(this)
                        .subscribe {
                            if (countdown > 0L) {
                                countdown--
                            }
                            binding.setCountdown(countdown)
                        }
                }
            }
    }

    override fun onCodeFinish(code: String?) {
        // A null code sends no request.
        code?.let {
            API.user()
                .phoneLogin(phoneNum, code)
                .filter(MyFilter.filter)
                .autoDispose(this)
                .subscribe {
                    toast(it.message)
                    val token = Token().apply { accessToken = it.data.token }
                    // The token is saved before MainActivity starts, so the next screen can read
                    // it from TokenManager.
                    TokenManager.updateToken(token)
                    MainActivity.start(this)
                    DeviceId.get(this)
                    finish()
                }
        }
    }

    private fun initToolbar(): ImmersionBar {
        return mImmersionBar
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_phone_login
    }
}
