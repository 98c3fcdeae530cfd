/*
 * Bottom sheet with a wheel for picking one of three gender labels, which passes the label last
 * settled on to the listener when the user confirms. Init fills the wheel, preselects index 1 and
 * stores that same label in mGender. After that, initView updates mGender each time a scroll ends.
 * Cancel dismisses without calling the listener.
 */
package com.obnotra.youchong.common.module.mine.dialog

import android.content.Context
import android.databinding.DataBindingUtil

import com.obnotra.youchong.R
import com.obnotra.youchong.databinding.DialogSelectGenderBinding
import com.pl.wheelview.WheelView

import ezy.assist.dialog.BottomDialog
import ezy.handy.extension.click

class SelectGenderDialog(context: Context, confirm: OnConfirmListener) : BottomDialog(context) {

    private val mBinding: DialogSelectGenderBinding =
        DataBindingUtil.inflate(layoutInflater, R.layout.dialog_select_gender, null, false)
    private val mGenderList = arrayListOf("男", "女", "保密")
    private var mGender = ""

    init {
        setDimAmount(0.7f)
        setView(mBinding.root)
        mBinding.wheelGender.setData(mGenderList)
        // The wheel default and mGender must agree, so confirming without scrolling returns the
        // visible second label.
        mBinding.wheelGender.setDefault(1)
        mGender = mGenderList[1]
        initView()
        mBinding.btnCancel.click {
            dismiss()
        }
        mBinding.btnConfirm.click {
            confirm.onConfirm(mGender)
            dismiss()
        }
    }

    private fun initView() {
        mBinding.wheelGender.setOnSelectListener(object : WheelView.OnSelectListener {
            override fun selecting(id: Int, text: String?) {
            }

            // Only a finished scroll changes the choice, and a null text keeps the previous value.
            override fun endSelect(id: Int, text: String?) {
                if (text != null)
                    mGender = text
            }
        })
    }

    /**
     * Receives the chosen label text, not its index.
     */
    interface OnConfirmListener {
        fun onConfirm(data: String)
    }
}
