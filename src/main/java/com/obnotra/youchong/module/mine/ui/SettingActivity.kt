/*
 * Runs a settings screen with four jobs. It shows the cache directory's size in the binding's
 * versionText. It toggles the selected state of a push button. It clears the cache on a background
 * thread and then resets the shown size on the main thread. It signs the user out after a
 * confirmation dialog. All Rx subscriptions are tied to the activity through autoDispose.
 */
package com.obnotra.youchong.module.mine.ui

import android.content.DialogInterface
import android.os.Bundle
import com.obnotra.youchong.MainActivity
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.util.CacheUtils
import com.obnotra.youchong.common.util.DialogUtil
import com.obnotra.youchong.databinding.SettingsBinding
import com.obnotra.youchong.common.module.main.api.user
import com.gyf.barlibrary.ImmersionBar
import com.evdavo.hive.common.net.MyFilter
import ezy.app.rx.autoDispose
import ezy.app.net.API
import ezy.app.session.TokenManager
import ezy.assist.util.FileUtils
import ezy.handy.extension.click
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 设置
 */
class SettingActivity : BaseBindingActivity<SettingsBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    private val mImmersionBar by lazy { ImmersionBar.with(this) }
    /**
     * Only tracks the push button's selected state on this screen. It starts false every time the
     * activity is created.
     */
    private var pushEnabled: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mImmersionBar
            .keyboardEnable(true)
            .statusBarDarkFont(true)
            .init()

        ImmersionBar.setTitleBar(this,mBinding.titleBar)
        bindClickListeners()

        updateCacheSize()
    }

    private fun updateCacheSize() {
        val size = FileUtils.getFolderSize(cacheDir)
        // The formatted cacheDir size goes into the versionText binding variable, which is the
        // field the clear-cache action later resets.
        mBinding.setVersionText(FileUtils.formatFileSize(size))
    }

    private fun bindClickListeners() {
        mBinding.openPushButton.click {
            // The selected state and the flag are flipped together, so the button always mirrors
            // pushEnabled.
            mBinding.openPushButton.isSelected = !pushEnabled
            pushEnabled = !pushEnabled
        }

        //清除缓存
        mBinding.clearCacheButton.click {
            // observeOn(Schedulers.io()) makes the subscribe block below run on an I/O thread,
            // keeping the file deletion off the main thread.
            val sub = Observable.just(0)
                .observeOn(Schedulers.io())
            sub.autoDispose(this).subscribe {
                CacheUtils.clearCache(this)
                // The binding is updated from a second observable that switches back to the main
                // thread. This update only happens after clearCache has returned.
                Observable.just(0).observeOn(AndroidSchedulers.mainThread())
                    .autoDispose(this)
                    .subscribe { mBinding.setVersionText("0k") }
            }
        }
        mBinding.logoutButton.click {
            // Sign-out only starts when the user confirms the alert.
            DialogUtil.showAlert(this,"要退出该账号吗？", DialogInterface.OnClickListener { dialog, which ->
                API.user().loginOut()
                    .filter(MyFilter.filter)
                    .autoDispose(this)
                    .subscribe {
                        // The token is cleared only after the sign-out response passes the filter
                        // and reaches subscribe.
                        TokenManager.clearToken()
                        MainActivity.start(this)
                        // MainActivity is started first and then this screen is finished, so the
                        // user does not land back on settings.
                        finish()
                    }
            })

        }
    }
}
