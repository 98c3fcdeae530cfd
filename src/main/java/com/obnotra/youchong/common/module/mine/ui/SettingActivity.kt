/*
 * Runs the settings screen: a push toggle, a cache-size readout with a clear action, and logout.
 * The cache size is measured from cacheDir when the screen opens. Clearing runs on an io thread
 * and then hops back to the main thread to update the bound text. Logout asks for confirmation,
 * calls the server, and on success clears the session and relaunches MainActivity.
 */
package com.obnotra.youchong.common.module.mine.ui

import android.os.Bundle
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.util.DataCleanManager
import com.obnotra.youchong.common.util.DialogTool
import com.obnotra.youchong.databinding.ActivitySettingBinding
import com.gyf.barlibrary.ImmersionBar
import com.obnotra.youchong.MainActivity
import com.obnotra.youchong.common.module.main.api.user
import com.evdavo.hive.common.net.MyFilter
import ezy.app.net.API
import ezy.app.net.Session
import ezy.app.rx.lifecycle
import ezy.assist.util.FileUtil
import ezy.handy.extension.click
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.content.DialogInterface

class SettingActivity : BaseBindingActivity<ActivitySettingBinding>() {
    /**
     * Mirrors the push button's selected state. It lives only in this activity, so it starts false
     * every time the screen opens.
     */
    private var mIsSlelect = false
    private val mImmersionBar: ImmersionBar by lazy {
        ImmersionBar.with(this)
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar.keyboardEnable(true).statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this, mBinding.toolbar)
        initListener()
        getCache()
    }

    private fun getCache() {
        // Only cacheDir is measured, and FileUtil.size turns the byte count into the display
        // string.
        val cacheSize = FileUtil.calcDirectorySize(cacheDir)
        mBinding.cacheSize = FileUtil.size(cacheSize)
    }

    private fun initListener() {
        mBinding.btnOpenPush.click {
            mBinding.btnOpenPush.isSelected = !mIsSlelect
            mIsSlelect = !mIsSlelect
        }
        mBinding.btnClearCache.click {
            //清除缓存
            Observable.just(0)
                .observeOn(Schedulers.io())
                .lifecycle(this)
                .subscribe {
                    // This runs on the io thread, so clearing files does not block the UI. The
                    // nested Observable returns to the main thread because the binding must be
                    // touched there.
                    DataCleanManager.cleanInternalCache(this)
                    Observable.just(0)
                        .observeOn(AndroidSchedulers.mainThread())
                        .lifecycle(this)
                        .subscribe {
                            mBinding.cacheSize = "0k"
                        }
                }
        }
        mBinding.btnLoginOut.click {
            //退出登录
            DialogTool.showConfirm(this, "要退出该账号吗？", DialogInterface.OnClickListener { dialog, which ->
                API.user().loginOut()
                    .filter(MyFilter.filter)
                    .lifecycle(this)
                    .subscribe {
                        // Only reached when the loginOut response passes MyFilter.filter, so a
                        // filtered-out reply leaves the user logged in on this screen.
                        Session.logout()
                        MainActivity.launchActivity(this)
                        finish()
                    }
            })
        }
    }
}
