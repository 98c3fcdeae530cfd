/*
 * Non-cancelable dialog that shows an amount and, in showPayment, wires its close, help and submit
 * buttons before showing itself. Help opens the given route URL without closing the dialog, and
 * submit runs the callback and then dismisses.
 */
package com.obnotra.youchong.module.mine.dialog

import android.content.Context
import android.databinding.DataBindingUtil
import android.view.View
import com.obnotra.youchong.R
import com.obnotra.youchong.databinding.AmountDialogBinding
import ezy.assist.dialog.CustomDialog
import ezy.router.Router

class PayingDialog constructor(context: Context) : CustomDialog(context) {
    private lateinit var binding: AmountDialogBinding

    init {
        setBackgroundDim(0.7f)
        setCancelable(false)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_paying, null, false)
        setContent(binding.root)
    }

    /**
     * Each call sets a new click listener, so the amount, errUrl and onPaid from the latest call
     * are the ones used.
     */
    fun showPayment(amount: String, errUrl: String, onPaid: Runnable) {
        binding.setAmount(amount)
        setClickListener(View.OnClickListener {
            when (it.id) {
                R.id.btn_close -> {
                    dismiss()
                }
                R.id.btn_help -> {
                    Router.of(errUrl).go(context)
                }
                R.id.btn_submit -> {
                    // The callback runs before dismiss, so any work it starts begins while the
                    // dialog is still showing.
                    onPaid.run()
                    dismiss()
                }
            }
        }, R.id.btn_close, R.id.btn_help, R.id.btn_submit)
        show()
    }

}
