/*
 * Shows a payment result dialog that the user cannot cancel, with its layout bound to a status
 * code. The caller uses showResult, which wires the close and repay buttons and then shows the
 * dialog.
 */
package com.obnotra.youchong.module.dog.dialog

import android.content.Context
import android.databinding.DataBindingUtil
import android.view.View
import com.obnotra.youchong.R
import com.obnotra.youchong.databinding.PaymentResultBinding
import ezy.assist.dialog.CustomDialog

class PayResultDialog(context: Context) : CustomDialog(context) {

    private val binding: PaymentResultBinding

    init {
        setBackgroundDim(0.7f)
        // The back press and outside taps are turned off, so the dialog closes only through its
        // two buttons.
        setCancelable(false)
        binding = DataBindingUtil.inflate<PaymentResultBinding>(layoutInflater, R.layout.dialog_pay_result, null, false)
        setContent(binding.root)
    }

    fun showResult(status: Int, onPaid: Runnable) {
        binding.setStatus(status)
        setClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                when(v.id) {
                    R.id.btn_close -> {
                        dismiss()
                    }

                    // Runs the caller's retry action before dismissing.
                    R.id.btn_repay -> {
                        onPaid.run()
                        dismiss()
                    }
                }
            }
        }, R.id.btn_close, R.id.btn_repay)
        show()
    }
}
