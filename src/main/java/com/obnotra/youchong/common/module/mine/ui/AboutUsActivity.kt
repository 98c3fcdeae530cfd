/*
 * Shows the about screen. It sets up an immersive status bar with light text and places the
 * toolbar below it, binds the installed version name and the agreement address from the launch
 * configuration into the layout, and lets the update button start an upgrade check.
 */
package com.obnotra.youchong.common.module.mine.ui

import android.os.Bundle
import com.obnotra.youchong.R
import com.obnotra.youchong.common.Setting
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.databinding.ActivityAboutUsBinding
import com.gyf.barlibrary.ImmersionBar
import com.tencent.bugly.beta.Beta
import ezy.handy.extension.click

/**
 * 关于我们
 */
class AboutUsActivity : BaseBindingActivity<ActivityAboutUsBinding>() {
    /**
     * Lazy, so the bar is only created when onCreate first uses it, once the activity exists.
     */
    private val mImmersionBar: ImmersionBar by lazy {
        ImmersionBar.with(this)
    }

    override val layoutId: Int
        get() = R.layout.activity_about_us

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar.keyboardEnable(true)
            .statusBarDarkFont(false)
            .init()
        ImmersionBar.setTitleBar(this, mBinding.toolbar)
        initListener()
        // Looks up this app's own package with no extra flags; only versionName is read from it.
        val info = packageManager.getPackageInfo(packageName, 0)
        mBinding.versionCode = info.versionName
        mBinding.url = Setting.launchConfig.h5Agreement
    }

    private fun initListener() {
        // Starts a manual upgrade check through Bugly's Beta module.
        mBinding.btnUpdata.click { Beta.checkUpgrade() }

    }
}
