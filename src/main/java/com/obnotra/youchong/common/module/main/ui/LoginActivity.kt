/*
 * Runs the login screen, choosing between visitor login and WeChat authorization from
 * Global.channel and the launch config flags. The same channel rule sets the button label in
 * onCreate and picks the action in login(), so the two must change together. Each successful login
 * stores the returned token with Session.login and then opens MainActivity; a WeChat account
 * without a mobile number goes to the phone binding route instead. The app exits only on a second
 * back press within four seconds.
 */
package com.obnotra.youchong.common.module.main.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.obnotra.youchong.Global
import com.obnotra.youchong.MainActivity
import com.obnotra.youchong.R
import com.obnotra.youchong.common.Setting
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.LocalSettings
import com.obnotra.youchong.common.model.UserModel
import com.obnotra.youchong.common.module.main.api.user
import com.obnotra.youchong.databinding.ActivityUserLoginBinding
import com.elvishew.xlog.XLog
import com.gyf.barlibrary.ImmersionBar
import com.jakewharton.rxbinding2.view.RxView
import ezy.app.data.Token
import ezy.app.net.API
import ezy.app.net.Session
import ezy.app.rx.lifecycle
import ezy.handy.extension.click
import ezy.handy.extension.toast
import ezy.router.Router
import ezy.sdk3rd.social.AuthorizeSDK
import ezy.sdk3rd.social.sdk.OnSucceed
import java.util.concurrent.TimeUnit

/**
 * @package:        com.obnotra.youchong.common.module.main.ui
 * @description:    登录
 **/
class LoginActivity : BaseBindingActivity<ActivityUserLoginBinding>(), View.OnClickListener {

    /**
     * Time of the last back press that did not exit; starting at zero makes the first press always
     * fall outside the window.
     */
    private var mLastClickTime: Long = 0

    /**
     * Returns true when called within 4000 ms of the recorded press, without updating it;
     * otherwise records now and returns false. Example: presses at 10000 and 12500 give false then
     * true.
     */
    private fun isFastClick(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - mLastClickTime < 4000) return true

        mLastClickTime = currentTimeMillis
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.onClick = this
        XLog.e("LoginActivity.onCreate ==> ")

        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init()
        initListener()

        // An empty configured agreement URL falls back to a built-in agreement page.
        mBinding.txtAgreement.click {
            if (TextUtils.isEmpty(Setting.launchConfig.h5Agreement)) {
                //默认用户协议
                Router.of("https://api.example/pages/agreement.html").go(this)
            } else {
                Router.of(Setting.launchConfig.h5Agreement).go(this)
            }
        }

        // Only the yyb and baidu channels check their appraisal flag, and only to choose the
        // visitor label; every other case shows the WeChat label.
        if ("yyb" == Global.channel) {
            if (Setting.launchConfig.yybAppraisal) {
                mBinding.loginTxt = "游客登录"
            } else {
                mBinding.loginTxt = "微信登录"
            }
        } else if ("baidu" == Global.channel) {
            if (Setting.launchConfig.baiduAppraisal) {
                mBinding.loginTxt = "游客登录"
            } else {
                mBinding.loginTxt = "微信登录"
            }
        } else {
            mBinding.loginTxt = "微信登录"
        }


    }

    private fun initListener() {
        // throttleFirst passes the first click and drops any others within the following second,
        // so one tap cannot start two logins.
        RxView.clicks(mBinding.btnLogin)
            .throttleFirst(1, TimeUnit.SECONDS)//防止用户频繁点击1秒只相应第一次
            .subscribe { login() }

        mBinding.btnOtherLogin.click { Router.of("phone/login").go(this@LoginActivity) }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume while a session exists, and opens MainActivity once the observed
        // user has a non-null mobile.
        if (Session.isLoggedIn()) {
            UserModel.user.removeObservers(this@LoginActivity)
            UserModel.user.observe(this@LoginActivity) { info -> if (info?.mobile != null) MainActivity.launchActivity(this@LoginActivity)
            }
        }
    }

    /**
     * Mirrors the label choice in onCreate, so the action always matches the text on the button.
     */
    private fun login() {
        if ("yyb" == Global.channel) {
            if (Setting.launchConfig.yybAppraisal) {
                visitorsLogin()
            } else {
                wxLogin()
            }
        } else if ("baidu" == Global.channel) {
            if (Setting.launchConfig.baiduAppraisal) {
                visitorsLogin()
            } else {
                wxLogin()
            }
        } else {
            wxLogin()
        }
    }

    private fun visitorsLogin(){
        // Uses fixed visitor credentials; on success the token is stored before MainActivity opens
        // and this screen finishes.
        user(API).loginIndex(accountNumber = "visitor_account", pwd = "<password>")
            .lifecycle(this)
            .subscribe {
                val token = Token()
                token.accessToken = it.data.token
                Session.login(token)
                MainActivity.launchActivity(this@LoginActivity)
                XLog.e("visitors ==> ok")
                finish()
            }
    }

    private fun wxLogin() {
        AuthorizeSDK.authorize(this, "weixin", object : OnSucceed<String> {
            override fun onSucceed(resp: String) {
                // Only responses starting with the five-character prefix "code|" continue, and
                // substring(5) removes it, so "code|abc" sends "abc" with the push client id.
                if (!resp.startsWith("code|")) return
                XLog.e("login3rd ==> " + this@LoginActivity)

                user(API)
                    .login3rd(resp.substring(5), LocalSettings.getPushCid())
                    .lifecycle(this@LoginActivity)
                    .subscribe {
                        val token = Token()
                        token.accessToken = it.data.token
                        Session.login(token)
                        // Without a mobile the token is still stored, but this activity stays open
                        // beneath the binding screen.
                        if (it.data.mobile == null) {
                            XLog.d("aaaaaaaaaaaaaa===mobilenull")
                            Router.of("binding/phone").go(this@LoginActivity)
                        } else {
                            XLog.d("aaaaaaaaaaaaaa===mobile" + it.data.mobile)
                            MainActivity.launchActivity(this@LoginActivity)
                            finish()
                        }
                    }
            }
        })
    }

    override fun onClick(v: View) {
        when (v.getId()) {
        }
    }

    override fun onBackPressed() {
        if (isFastClick()){
            super.onBackPressed()
            // finishAffinity closes every activity in this task, not only the login screen.
            finishAffinity()
        }else {
            toast("再按一次退出程序！")
        }
    }

    override val layoutId: Int
        get() = R.layout.activity_user_login
}
