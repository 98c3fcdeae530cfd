/*
 * Bottom dialog that lets the user pick one of three fixed labels on a wheel and passes the choice
 * to OnConfirmListener on confirm. The gender field starts at the wheel's default entry and is
 * then overwritten by the wheel callback. Confirm therefore reports the last selected title, or
 * the default if the wheel was never moved.
 */
package com.obnotra.youchong.module.mine.dialog

import android.content.Context
import android.databinding.DataBindingUtil
import com.obnotra.youchong.R
import com.obnotra.youchong.databinding.GenderPickerBinding
import com.pl.wheelview.WheelView
import ezy.assist.dialog.BottomDialog
import ezy.handy.extension.click

class SelectGenderDialog(context: Context, confirm: OnConfirmListener) : BottomDialog(context) {
    private val binding = DataBindingUtil.inflate<GenderPickerBinding>(layoutInflater, R.layout.dialog_select_gender, null, false)
    private val genderList: ArrayList<String> = arrayListOf("男", "女", "保密")
    private var gender = ""

    interface OnConfirmListener {
        fun onConfirm(gender: String)
    }

    init {
        setBackgroundDim(0.7f)
        setContent(binding.root)
        binding.genderWheel.setData(genderList)
        // Index 1 is used both as the wheel default and as the starting gender. The two must stay
        // in step, or confirming without scrolling would report an entry different from the one
        // shown.
        binding.genderWheel.setDefault(1)
        gender = genderList[1]

        setupWheel()

        binding.cancelButton.click { dismiss() }
        binding.confirmButton.click {
            confirm.onConfirm(gender)
            dismiss()
        }
    }

    private fun setupWheel() {
        binding.genderWheel.setOnSelectListener(object: WheelView.OnSelectListener {
            override fun selecting(position: Int, title: String?) {

            }

            // Only this callback updates gender, and a null title keeps the previous value.
            override fun endSelect(position: Int, title: String?) {
                title?.let {
                    gender = it
                }
            }
        })
    }

}
