package com.obnotra.youchong.module.dog.dialog

import android.content.Context
import android.databinding.DataBindingUtil
import android.view.View
import com.obnotra.youchong.R
import com.obnotra.youchong.databinding.PayResultBinding

/**
 * Result dialog that cannot be dismissed by back or outside touch; only its two buttons close it.
 */
class PayResultDialog(context: Context) : ezy.assist.c.b(context) {

    private val binding: PayResultBinding

    init {
        a(0.7f)
        setCancelable(false)
        binding = DataBindingUtil.inflate<PayResultBinding>(layoutInflater, R.layout.dialog_pay_result, null, false)
        a(binding.root)
    }

    /**
     * Status drives the layout through binding; the repay button runs the callback before closing.
     */
    fun showResult(status: Int, onPaid: Runnable) {
        binding.status = status
        // Re-registers the click handler on each call, so the latest callback replaces any earlier
        // one.
        a(object : View.OnClickListener {
            override fun onClick(v: View) {
                when(v.id) {
                    R.id.btn_close -> {
                        dismiss()
                    }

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
