/*
 * Modal dialog that renders a ClockOutActionInfo with the join-card layout through data binding;
 * outside touches do not cancel it and the close button dismisses it.
 */
package com.obnotra.youchong.module.main.dialog

import android.content.Context
import android.databinding.DataBindingUtil
import com.obnotra.youchong.R
import com.obnotra.youchong.databinding.ClockOutCardBinding
import com.obnotra.youchong.module.main.data.ClockOutActionInfo
import ezy.assist.dialog.CustomDialog
import ezy.handy.extension.click

class JoinClockCardAnnDialog(context: Context, info: ClockOutActionInfo) : CustomDialog(context) {

    private val binding: ClockOutCardBinding

    init {
        setBackgroundDim(0.5f)
        setCanceledOnTouchOutside(false)
        // Null parent and attachToRoot false leave the root unattached until setContent places it
        // in the dialog.
        binding = DataBindingUtil.inflate<ClockOutCardBinding>(layoutInflater, R.layout.dialog_join_clock_card_ann, null, false)
        setContent(binding.root)
        // The info is bound once, in the constructor.
        binding.setClockOutAction(info)
        binding.closeButton.click { dismiss() }
    }
}
