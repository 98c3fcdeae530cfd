/*
 * Modal dialog that shows a ClockOutActionInfo through data binding; touches outside do not cancel
 * it, so its close button is the visible way out.
 */
package com.obnotra.youchong.module.main.dialog

import android.content.Context
import android.databinding.DataBindingUtil
import com.obnotra.youchong.R
import com.obnotra.youchong.databinding.ClockOutActionBinding
import com.obnotra.youchong.module.main.data.ClockOutActionInfo
import ezy.assist.dialog.CustomDialog
import ezy.handy.extension.click

class ClockCardAnnDialog(context: Context, info: ClockOutActionInfo) : CustomDialog(context) {

    private val binding: ClockOutActionBinding

    init {
        setBackgroundDim(0.5f)
        setCanceledOnTouchOutside(false)
        // Inflated with a null parent and attachToRoot false, so the root is attached by
        // setContent on the next line rather than here.
        binding = DataBindingUtil.inflate<ClockOutActionBinding>(layoutInflater, R.layout.dialog_clock_card_ann, null, false)
        setContent(binding.root)
        // The info is bound once, in the constructor.
        binding.setClockOutAction(info)
        binding.closeButton.click { dismiss() }
    }
}
