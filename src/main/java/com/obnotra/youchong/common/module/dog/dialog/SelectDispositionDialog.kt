/*
 * Bottom dialog that lists dispositions in fldDisposition and keeps the latest choice from its
 * change listener. On confirm it passes that text to the listener and dismisses; cancel only
 * dismisses.
 */
package com.obnotra.youchong.common.module.dog.dialog

import android.content.Context
import android.databinding.DataBindingUtil
import com.obnotra.youchong.R
import com.obnotra.youchong.common.module.dog.data.DispositionBean
import com.obnotra.youchong.databinding.DialogSelectDispositionBinding
import ezy.assist.dialog.BottomDialog
import ezy.handy.extension.click

class SelectDispositionDialog(context: Context, list: List<DispositionBean>, confirm: OnConfirmListener) : BottomDialog(context) {
    interface OnConfirmListener{
        /**
         * Receives the chosen disposition text.
         */
        fun onConfirm(date: String)
    }

    private val mBinding : DialogSelectDispositionBinding

    /**
     * Starts empty, so confirming with no choice passes an empty string to onConfirm.
     */
    private var mDisposition = ""

    init {
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_select_disposition, null, false)
        setDimAmount(0.7f)
        setView(mBinding.root)

        mBinding.fldDisposition.setData(list)
        mBinding.fldDisposition.setOnChooseChangeListener { s -> mDisposition = s }

        mBinding.btnCancel click { dismiss() }
        mBinding.btnConfirm click {
            confirm.onConfirm(mDisposition)
            dismiss()
        }
    }
}
