/*
 * Shows a medal in a dimmed dialog bound to the given WalkdogMedalInfo, closing when touched
 * outside. The current user's avatar and nickname stay in step through UserModel.user. The context
 * must be an activity that is a LifecycleOwner, or the cast throws. The share button hands the
 * same info to a HonourShareDialog built once here.
 */
package com.obnotra.youchong.module.dog.dialog

import android.app.Activity
import android.arch.lifecycle.LifecycleOwner
import android.databinding.DataBindingUtil
import com.obnotra.youchong.R
import com.obnotra.youchong.common.model.UserModel
import com.obnotra.youchong.databinding.WalkdogMedalDialogBinding
import com.obnotra.youchong.module.dog.data.WalkdogMedalInfo
import ezy.assist.dialog.CustomDialog
import ezy.handy.extension.click

class HonourDialog(context: Activity, info: WalkdogMedalInfo) : CustomDialog(context) {

    private val binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_honour, null, false) as WalkdogMedalDialogBinding

    init {
        setBackgroundDim(0.5f)
        setCanceledOnTouchOutside(true)
        setContent(binding.root)
        binding.setMedalInfo(info)
        // Tied to the host activity, so the observer goes with it; the avatar and nickname update
        // whenever the user changes.
        UserModel.user.observe(context as LifecycleOwner) {
            binding.setIconUrl(it?.avatar)
            binding.setTitleText(it?.nickname)
        }
        binding.closeButton.click {
            dismiss()
        }
        // Created up front, so every share tap reuses the same instance.
        val dialog = HonourShareDialog(context, info)
        binding.shareButton.click {
            dialog.saveAndShare()
        }
    }

}
