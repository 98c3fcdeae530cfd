/*
 * Shows a payment amount in a modal and waits for one of three buttons. Close only dismisses, help
 * routes to the given error URL, and submit runs the callback and then dismisses. The layout is
 * inflated once in init and reused, and each show call binds the amount and click actions again
 * before displaying.
 */
package com.obnotra.youchong.common.module.mine.dialog

import android.content.Context
import android.databinding.DataBindingUtil
import android.view.View

import com.obnotra.youchong.R
import com.obnotra.youchong.databinding.DialogPayingBinding

import ezy.assist.dialog.CustomDialog
import ezy.router.Router

class PayingDialog(context: Context) : CustomDialog(context) {
    internal var binding: DialogPayingBinding

    init {
        setDimAmount(0.7f)
        // The dialog cannot be cancelled, so the user has to leave through one of its buttons.
        setCancelable(false)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_paying, null, false)
        setView(binding.root)
    }

    fun show(amount: String, errUrl: String, onPaid: Runnable) {
        binding.amount = amount
        setActions(View.OnClickListener {
            when (it.id) {
                R.id.btn_close -> dismiss()
                R.id.btn_help -> {
                    // Help does not dismiss, so the dialog stays open behind the routed page.
                    Router.of(errUrl).go(context)
                }
                R.id.btn_submit -> {
                    // The callback runs before dismiss, while the dialog is still showing.
                    onPaid.run()
                    dismiss()
                }
            }
        }, R.id.btn_close, R.id.btn_help, R.id.btn_submit)
        show()
    }
}
