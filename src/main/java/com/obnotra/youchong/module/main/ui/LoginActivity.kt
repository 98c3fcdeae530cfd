/*
 * Shows the login screen. It offers a channel-dependent primary login (guest or the "weixin"
 * third-party login), a route to phone login, and a link to the agreement page. Every successful
 * login stores the returned access token through TokenManager before moving on. A third-party
 * account with no mobile number is sent to phone binding instead of the main screen. Resuming
 * while already logged in with a known mobile opens the main screen. Back must be pressed twice
 * within four seconds to exit.
 */
package com.obnotra.youchong.module.main.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.obnotra.youchong.AppInfo
import com.obnotra.youchong.MainActivity
import com.obnotra.youchong.R
import com.obnotra.youchong.common.AppPrefs
import com.obnotra.youchong.common.Setting
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.model.AccountInfo
import com.obnotra.youchong.common.model.UserModel
import com.obnotra.youchong.databinding.LoginOptionsBinding
import com.obnotra.youchong.module.main.api.provideAccountService
import com.elvishew.xlog.XLog
import com.gyf.barlibrary.ImmersionBar
import com.jakewharton.rxbinding2.view.RxView
import ezy.app.data.Token
import ezy.app.rx.autoDispose
import ezy.app.session.ApiFactory
import ezy.app.session.TokenManager
import ezy.handy.extension.click
import ezy.handy.extension.toast
import ezy.router.Router
import ezy.sdk3rd.social.AuthorizeSDK
import ezy.sdk3rd.social.sdk.OnSucceed
import java.util.concurrent.TimeUnit

class LoginActivity : BaseBindingActivity<LoginOptionsBinding>(), View.OnClickListener {

    /** 上次返回键点击时间 */
    private var lastBackPressTime = 0L

    override fun getLayoutId(): Int {
        return R.layout.activity_user_login
    }

    /**
     * 双击返回键
     * @return true第二次点击距离第一次点击时间间隔小于设定值  false第二次点击距离第一次点击时间间隔大于设定值
     */

    private fun isDoubleBackPressed(): Boolean {
        // Example: a press at 10000 ms is 10000 - 0 = 10000 ms after the stored time, so it is
        // stored and returns false. A press at 12500 ms differs by 2500 ms, which is under 4000,
        // so it returns true without updating the stored time.
        val nowTime = System.currentTimeMillis()
        if (nowTime - lastBackPressTime < 4000) {
            // 两次点击间隔小于4秒 确定退出
            return true
        }
        lastBackPressTime = nowTime
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setClickListener(this)
        XLog.i("LoginActivity.onCreate ==> ")
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()

        bindViews()

        binding.agreementLink.click {
            // TextUtils.isEmpty treats null and "" alike. Either value from the launch config
            // falls back to the fixed agreement page.
            if (!TextUtils.isEmpty(Setting.launchConfig.h5Agreement))
                Router.of(Setting.launchConfig.h5Agreement).go(this)
            else
                Router.of("https://testapi.company.example/pages/agreement.html").go(this)
        }

        // This label choice mirrors the branching in loginByChannel. Both must change together, or
        // the button text will not match the login it triggers.
        if ("yyb" == AppInfo.getChannel()) {    //应用宝审核开关
            binding.setOtherLoginText(if (Setting.launchConfig.yybAppraisal) "游客登录" else "微信登录")

        } else if ("baidu" == AppInfo.getChannel()) {
            binding.setOtherLoginText(if (Setting.launchConfig.baiduAppraisal) "游客登录" else "微信登录")

        } else {
            binding.setOtherLoginText("微信登录")
        }

    }

    private fun bindViews() {
        RxView.clicks(binding.loginButton)
            .throttleFirst(1L, TimeUnit.SECONDS).subscribe {
                loginByChannel()
            }
        binding.otherLoginButton.click {
            Router.of("phone/login").go(this)
        }

    }

    override fun onResume() {
        super.onResume()
        // 已登录且用户已绑定手机号,则进入主页面
        if (TokenManager.isLoggedIn()) {
            // The observer reacts to the current and later user values. A null user or a null
            // mobile does nothing, so a logged-in user without a phone stays on this screen.
            UserModel.user.removeObservers(this)
            UserModel.user.observe(this) { user: AccountInfo? ->
                if (user?.mobile != null)
                    MainActivity.start(this)
            }
        }
    }

    /**
     * 根据渠道切换登录方式
     */
    private fun loginByChannel() {
        // Guest login happens only when the channel is "yyb" or "baidu" and that channel's config
        // flag is true. Every other case uses the "weixin" login.
        if ("yyb" == AppInfo.getChannel()) {
            if (Setting.launchConfig.yybAppraisal) {
                loginVisitor()

            } else {
                loginWechat()
            }

        } else if ("baidu" == AppInfo.getChannel()) {
            if (Setting.launchConfig.baiduAppraisal) {
                loginVisitor()
            } else {
                loginWechat()
            }

        } else {
            loginWechat()
        }
    }

    private fun loginVisitor() {
        //游客登录
        ApiFactory.provideAccountService()
            .loginIndex("GUEST_USER", "GUEST_PASSWORD")
            .autoDispose(this)
            .subscribe {
                // Guest login goes straight to the main screen without checking for a mobile
                // number.
                val token = Token()
                token.accessToken = it.data.token
                TokenManager.updateToken(token)
                MainActivity.start(this)
                XLog.i("visitors ==> ok")
                finish()
            }
    }

    /**
     * 微信登录
     */
    private fun loginWechat() {
        AuthorizeSDK.authorize(this, "weixin", object : OnSucceed<String> {
            override fun onSucceed(data: String) {
                // Only results prefixed with "code|" are used, and any other result is silently
                // ignored. substring(5) drops those five characters, so "code|abc" sends "abc"
                // together with the push client id.
                if (!data.startsWith("code|")) return   //前缀
                XLog.i("login3rd ==> ${this@LoginActivity}")

                ApiFactory.provideAccountService()
                    .loginWeixin(data.substring(5), AppPrefs.getPushCid())
                    .autoDispose(this@LoginActivity)
                    .subscribe {
                        // The token is saved before the branch, so the binding screen's requests
                        // already carry it.
                        val token = Token()
                        token.accessToken = it.data.token
                        TokenManager.updateToken(token)
                        // On the binding path this activity is not finished and stays underneath
                        // the binding screen.
                        if (it.data.mobile == null) {
                            Router.of("binding/phone").go(this@LoginActivity)
                        } else {
                            MainActivity.start(this@LoginActivity)
                            finish()
                        }
                    }
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
        }
    }

    override fun onBackPressed() {
        if (isDoubleBackPressed()) {
            // Calling finishAffinity after the default handling closes every activity in the task,
            // not just this screen.
            super.onBackPressed()
            finishAffinity()
        } else {
            toast("再按一次退出程序！")
        }
    }
}
