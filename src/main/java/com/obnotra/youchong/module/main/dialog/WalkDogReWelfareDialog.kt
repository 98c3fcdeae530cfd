/*
 * Dialog that binds a non-null RepayInfo into the walk-dog repay layout; it closes either from its
 * close button or from a touch outside its content.
 */
package com.obnotra.youchong.module.main.dialog

import android.content.Context
import android.databinding.DataBindingUtil
import com.obnotra.youchong.R
import com.obnotra.youchong.databinding.RepayInfoBinding
import com.obnotra.youchong.module.dog.data.RepayInfo
import ezy.assist.dialog.CustomDialog
import ezy.handy.extension.click

class WalkDogReWelfareDialog(context: Context, info: RepayInfo) : CustomDialog(context) {


    private val binding: RepayInfoBinding

    init {
        setBackgroundDim(0.5f)
        setCanceledOnTouchOutside(true)
        // Null parent and attachToRoot false leave the root unattached until setContent places it
        // in the dialog.
        binding = DataBindingUtil.inflate<RepayInfoBinding>(layoutInflater, R.layout.dialog_walkdog_rewefare, null, false)
        setContent(binding.root)
        // The RepayInfo is bound once, at construction.
        binding.setRepayInfo(info)
        binding.closeButton.click { dismiss() }
    }
}
