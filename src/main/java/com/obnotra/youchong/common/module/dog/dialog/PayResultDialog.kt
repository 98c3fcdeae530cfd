/*
 * Non-cancelable dialog that shows a payment result by type. show(type, onPaid) binds the type and
 * wires close to dismiss and repay to run onPaid and then dismiss.
 */
package com.obnotra.youchong.common.module.dog.dialog

import android.content.Context
import android.databinding.DataBindingUtil
import android.view.View
import com.obnotra.youchong.R
import com.obnotra.youchong.databinding.DialogPayResultBinding
import ezy.assist.dialog.CustomDialog

class PayResultDialog(context: Context) : CustomDialog(context) {

    internal var binding: DialogPayResultBinding

    init {
        setDimAmount(0.7f)
        // With cancel turned off, only the close or repay buttons can end the dialog.
        setCancelable(false)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_pay_result, null, false)
        setView(binding.root)
    }

    fun show(type: Int, onPaid: Runnable) {
        binding.type = type
        // A new click listener is built on each show call, capturing that call's onPaid.
        setActions(View.OnClickListener { v ->
            when (v.id) {
                R.id.btn_close -> dismiss()
                R.id.btn_repay -> {
                    // onPaid runs before dismiss, so the retry starts while the dialog is still
                    // showing.
                    onPaid.run()
                    dismiss()
                }
            }
        }, R.id.btn_close, R.id.btn_repay)
        show()
    }
}
