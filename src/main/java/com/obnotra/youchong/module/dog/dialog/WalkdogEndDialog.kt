/*
 * A dimmed dialog showing a distance text, closed by its sure button.
 */
package com.obnotra.youchong.module.dog.dialog

import android.content.Context
import android.databinding.DataBindingUtil
import android.view.View
import com.obnotra.youchong.R
import com.obnotra.youchong.databinding.WalkdogEndDialogBinding
import ezy.assist.dialog.CustomDialog
import ezy.handy.extension.click

class WalkdogEndDialog(context: Context, distance: String) : CustomDialog(context) {
    private val binding: WalkdogEndDialogBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_target_walkdog_end, null, false)
    init {
        setBackgroundDim(0.7f)
        setContent(binding.root)
        binding.sureButton.click {  dismiss()  }
        binding.setMessage(distance)
    }
    /**
     * Setting the cancel listener also shows the dialog; a cancel tap runs the listener first,
     * then dismisses.
     */
    fun setCancelClickListener(listener:View.OnClickListener) {
        setClickListener(View.OnClickListener { v -> listener.onClick(v) ; dismiss() },R.id.cancel)
        show()
    }
}
