/*
 * Walks the user through replacing the bound phone number in two stages, tracked by the binding's
 * isNew flag. First a code sent to the old number is checked to obtain a credential. Then a code
 * sent to a new number is checked and the new number is saved with that credential. Both stages
 * share one one-second countdown that limits resending.
 */
package com.obnotra.youchong.common.module.mine.ui

import android.app.Activity
import android.os.Bundle
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.module.dog.view.VerifyCodeView
import com.obnotra.youchong.common.module.main.api.user
import com.obnotra.youchong.common.util.RegexUtil
import com.obnotra.youchong.databinding.ActivityUserChangeMobileBinding
import com.gyf.barlibrary.ImmersionBar
import ezy.app.net.API
import ezy.app.rx.lifecycle
import ezy.handy.extension.click
import ezy.handy.extension.toast
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Description： 手机号码: 更换手机
 */
class UserChangeMobileActivity : BaseBindingActivity<ActivityUserChangeMobileBinding>(),
    VerifyCodeView.OnCodeFinishListener {
    private val mImmersionBar: ImmersionBar by lazy { ImmersionBar.with(this) }
    /**
     * Empty when the launching intent has no "mobile" extra.
     */
    private val mMobile: String by lazy { intent.getStringExtra("mobile") ?: "" }
    /**
     * Set only by a successful old-number check and sent by saveNewPhone together with the new
     * number.
     */
    private var mCredential: String = ""
    /**
     * Holds the single interval ticker; it stays non-null after the first start.
     */
    private var mDisposable: Disposable? = null
    /** 新手机号码 */
    private var mNewPhone: String = ""
    /** 验证码倒计时 */
    private var mCountdown: Long = 60

    override fun getLayoutId(): Int {
        return R.layout.activity_user_change_mobile
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this, mBinding.toolbar)

        mBinding.oldPhone = mMobile
        mBinding.showGetCode = true
        mBinding.countdown = mCountdown

        mBinding.editCode.let {
            it.setOnCodeFinishListener(this)
        }

        initListener()
    }

    private fun initListener() {
        mBinding.btnGetCode.click {
            getOldCode()
        }

        mBinding.txtRemain.click {
            // Resending is ignored until the countdown hits 0. After the reset to 60, the running
            // ticker shows 59 on its next tick.
            if (mCountdown == 0L) {
                mCountdown = 60
                // In stage two the code goes again to the stored new number, otherwise to the old
                // bound one.
                if (mBinding.isNew == true) {
                    getNewCode(mNewPhone)
                } else {
                    getOldCode()
                }
            }
        }

        mBinding.btnNext.click {
            // The countdown is reset and rebound before sending, so the new number starts from a
            // full 60 even if the old count was still running.
            if (RegexUtil.isMobile(mBinding.fldPhoneNum.text.toString().trim())) {
                mCountdown = 60
                mBinding.countdown = mCountdown
                getNewCode(mBinding.fldPhoneNum.text.toString().trim())
            } else {
                toast("手机号码不正确")
            }
        }
    }

    /**
     * A null code is ignored; otherwise the current stage decides which check runs.
     */
    override fun onComplete(code: String?) {
        code?.let {
            if (mBinding.isNew == true) {
                checkNewCode(code)
            } else {
                checkOldCode(code)
            }
        }
    }

    /**
     * 验证旧号码验证码
     */
    private fun checkOldCode(code: String) {
        API.user().userCheckOriginPhone(code, "2")
            .lifecycle(this)
            .subscribe {
                mCredential = it.data.credential
                // Enters stage two: later completed codes go to checkNewCode, and the code view is
                // cleared for the new number's code.
                mBinding.isNew = true
                mBinding.isNext = true
                mBinding.editCode.clear()
            }
    }

    /**
     * 验证新号码验证码
     */
    private fun checkNewCode(code: String) {
        API.user().userCheckOriginPhone(code, "2")
            .lifecycle(this)
            .subscribe {
                saveNewPhone(code)
            }
    }

    /**
     * 获取老手机验证码
     */
    private fun getOldCode() {
        API.user().userSendSmsCodeToBindPhone("2")
            .lifecycle(this)
            .subscribe {
                mBinding.showGetCode = false
                startCountdown()
            }
    }

    private fun startCountdown() {
        // Creates the ticker only once. Later calls reuse it, and it counts down from the reset
        // mCountdown, e.g. 60 to 0 in sixty ticks.
        mDisposable ?: run {
            mDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .lifecycle(this)
                .subscribe {
                    // The count holds at 0 and keeps being rebound, which is the state txtRemain
                    // waits for.
                    if (mCountdown > 0) {
                        mCountdown--
                    }
                    mBinding.countdown = mCountdown
                }
        }
    }

    /**
     * 获取新手机验证码
     */
    private fun getNewCode(phone: String) {
        // Stored so that resend and saveNewPhone use the number the code was sent to, not the
        // current field text.
        mNewPhone = phone
        mBinding.newPhone = mNewPhone

        API.user().userSendSmsCode(phone, "3")
            .lifecycle(this)
            .subscribe {
                mBinding.isNext = false
                startCountdown()
            }
    }

    /**
     * 保存手机号码
     */
    private fun saveNewPhone(code: String) {
        API.user().userSavePhone(mCredential, mNewPhone, code)
            .lifecycle(this)
            .subscribe {
                // Reports success to the caller before closing.
                setResult(Activity.RESULT_OK)
                finish()
            }
    }
}
