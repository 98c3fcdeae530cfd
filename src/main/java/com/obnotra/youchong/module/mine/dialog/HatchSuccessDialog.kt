/*
 * Shows an EggDogInfo in a dimmed bottom dialog that taps outside cannot close, so the user leaves
 * through the confirm button.
 */
package com.obnotra.youchong.module.mine.dialog

import android.content.Context
import android.databinding.DataBindingUtil
import com.obnotra.youchong.R
import com.obnotra.youchong.databinding.EggDogDialogBinding
import com.obnotra.youchong.module.mine.data.EggDogInfo
import ezy.assist.dialog.BottomDialog
import ezy.handy.extension.click

class HatchSuccessDialog(context: Context, info: EggDogInfo) : BottomDialog(context) {
    /**
     * Inflated with no parent view; init passes its root to setContent.
     */
    private val binding = DataBindingUtil.inflate<EggDogDialogBinding>(layoutInflater, R.layout.dialog_hatch_success, null, false)

    init {
        setCanceledOnTouchOutside(false)
        setAnimations(createSlideAnimation(0f, 0f), createSlideAnimation(0f, 0f))
        setBackgroundDim(0.7f)
        // The info is bound before the root is handed to the dialog.
        binding.setEggDogInfo(info)
        setContent(binding.root)

        binding.confirmButton.click { dismiss() }
    }
}
