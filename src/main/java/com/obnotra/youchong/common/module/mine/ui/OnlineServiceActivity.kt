/*
 * Shows a fixed online-service screen. It sets up immersive mode with light status-bar text and
 * pads the toolbar beneath the status bar. The screen fetches no data, and initListener attaches
 * no handlers.
 */
package com.obnotra.youchong.common.module.mine.ui

import android.os.Bundle
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.databinding.WebViewBinding
import com.gyf.barlibrary.ImmersionBar

class OnlineServiceActivity : BaseBindingActivity<WebViewBinding>() {

    private val mImmersionBar by lazy { ImmersionBar.with(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mImmersionBar.keyboardEnable(true).statusBarDarkFont(false).init()
        ImmersionBar.setTitleBar(this, mBinding.titleBar)

        initListener()
    }

    private fun initListener() {
    }

    override fun getLayoutId() = R.layout.activity_online_service

}
