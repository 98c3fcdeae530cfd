/*
 * A dimmed dialog that binds a WalkdogTargetInfo into its layout and closes when confirm is
 * tapped; nothing here calls show(), so the caller must.
 */
package com.obnotra.youchong.module.dog.dialog

import android.content.Context
import android.databinding.DataBindingUtil
import com.obnotra.youchong.R
import com.obnotra.youchong.databinding.WalkdogTargetBinding
import com.obnotra.youchong.module.dog.data.WalkdogTargetInfo
import ezy.assist.dialog.CustomDialog
import ezy.handy.extension.click

class WalkdogTargetDialog(context: Context, info: WalkdogTargetInfo) : CustomDialog(context) {
    private val binding: WalkdogTargetBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_target_walkdog, null, false)

    init {
        setBackgroundDim(0.7f)
        setContent(binding.root)
        binding.btnConfirm.click { dismiss() }
        binding.setTargetInfo(info)
    }
}
