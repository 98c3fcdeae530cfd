/*
 * Screen that shows the installed app's version name and a value from the launch config, with a
 * button that asks Bugly to check for an upgrade. The status bar is set up through ImmersionBar
 * before the title bar is adjusted for it.
 */
package com.obnotra.youchong.module.mine.ui

import android.os.Bundle
import com.obnotra.youchong.R
import com.obnotra.youchong.common.Setting
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.databinding.UpdateBinding
import com.gyf.barlibrary.ImmersionBar
import com.tencent.bugly.beta.Beta
import ezy.handy.extension.click

class AboutUsActivity : BaseBindingActivity<UpdateBinding>() {
    /**
     * Lazy, so ImmersionBar.with(this) runs only on first use inside onCreate, after the activity
     * exists.
     */
    private val immersionBar: ImmersionBar by lazy {
        ImmersionBar.with(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_about_us

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar
                .keyboardEnable(true)
                .statusBarDarkFont(false)
                .init()
        ImmersionBar.setTitleBar(this, mBinding.titleBar)
        initUpdateButton()

        // Flags 0 asks for the basic package info of this app's own package, which is enough for
        // versionName.
        val packInfo = packageManager.getPackageInfo(packageName, 0)
        mBinding.setTitle(packInfo.versionName)
        mBinding.setSubtitle(Setting.launchConfig.h5Agreement)
    }

    private fun initUpdateButton() {
        // The upgrade check is left entirely to Bugly's Beta module.
        mBinding.contentFrame.click {
            Beta.checkUpgrade()
        }
    }
}
