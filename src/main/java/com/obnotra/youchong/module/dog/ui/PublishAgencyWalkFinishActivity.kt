/*
 * Shows a fixed screen whose toolbar ImmersionBar pads below the status bar. Its only action is
 * the finish button, which closes this activity.
 */
package com.obnotra.youchong.module.dog.ui

import android.os.Bundle
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.databinding.FinishBarBinding
import com.gyf.barlibrary.ImmersionBar
import ezy.handy.extension.click

class PublishAgencyWalkFinishActivity : BaseBindingActivity<FinishBarBinding>() {

    private val immersionBar by lazy { ImmersionBar.with(this) }

    override fun getLayoutId(): Int = R.layout.activity_publish_agency_walk_finish
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        immersionBar.keyboardEnable(true).init()
        ImmersionBar.setTitleBar(this, mBinding.toolbar)

        // Finishes without setting a result, so the caller gets nothing back.
        mBinding.finishButton.click { finish() }
    }
}
