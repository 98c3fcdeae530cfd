/*
 * Modal dialog that binds a ClockCardAction together with an optional RepayInfo into the
 * join-success layout; outside touches do not cancel it and the close button dismisses it.
 */
package com.obnotra.youchong.module.main.dialog

import android.content.Context
import android.databinding.DataBindingUtil
import com.obnotra.youchong.R
import com.obnotra.youchong.databinding.ClockCardRepayBinding
import com.obnotra.youchong.module.dog.data.ClockCardAction
import com.obnotra.youchong.module.dog.data.RepayInfo
import ezy.assist.dialog.CustomDialog
import ezy.handy.extension.click

class JoinClockCardSuccessDialog(context: Context, info: ClockCardAction, repayInfo: RepayInfo?) : CustomDialog(context) {

    private val binding: ClockCardRepayBinding

    init {
        setBackgroundDim(0.5f)
        setCanceledOnTouchOutside(false)
        // Null parent and attachToRoot false leave attaching the root to setContent below.
        binding = DataBindingUtil.inflate<ClockCardRepayBinding>(layoutInflater, R.layout.dialog_join_clock_card_success_ann, null, false)
        setContent(binding.root)
        binding.setClockCardAction(info)
        // repayInfo is passed even when null, so the layout's binding expressions decide what
        // shows without repayment data.
        binding.setRepayInfo(repayInfo)
        binding.closeButton.click { dismiss() }
    }
}
