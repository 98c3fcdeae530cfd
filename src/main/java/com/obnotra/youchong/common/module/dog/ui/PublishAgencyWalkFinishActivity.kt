/*
 * Shows a fixed layout with a toolbar under the status bar set up by ImmersionBar. It has a single
 * button that closes the activity.
 */
package com.obnotra.youchong.common.module.dog.ui

import android.os.Bundle
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.databinding.ActivityPublishAgencyWalkFinishBinding
import com.gyf.barlibrary.ImmersionBar
import ezy.handy.extension.click

class PublishAgencyWalkFinishActivity : BaseBindingActivity<ActivityPublishAgencyWalkFinishBinding>() {

    private val mImmersionBar by lazy { ImmersionBar.with(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar.keyboardEnable(true).init()
        ImmersionBar.setTitleBar(this, mBinding.toolbar)
        // finish() returns to the screen below in the back stack without setting any result.
        mBinding.btnFinish.click {
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_publish_agency_walk_finish
    }

}
