/*
 * Dialog that binds a NewGiftBagInfo into its layout and can be dismissed by touching outside.
 * showWithConfirm is the entry point that wires the confirm button, runs the caller's listener and
 * then closes the dialog.
 */
package com.obnotra.youchong.module.main.dialog

import android.content.Context
import android.databinding.DataBindingUtil
import android.view.View
import com.obnotra.youchong.R
import com.obnotra.youchong.databinding.NewGiftBagBinding
import com.obnotra.youchong.module.main.data.NewGiftBagInfo
import ezy.assist.dialog.CustomDialog

class NewGiftBagDialog(context: Context, info: NewGiftBagInfo) : CustomDialog(context) {

    private val binding: NewGiftBagBinding

    init {
        setBackgroundDim(0.5f)
        setCanceledOnTouchOutside(true)
        binding = DataBindingUtil.inflate<NewGiftBagBinding>(layoutInflater, R.layout.dialog_new_giftbag, null, false)
        setContent(binding.root)
        binding.setNewGiftBagInfo(info)
    }

    /**
     * The listener is registered for R.id.btn_confirm before show(); the caller's onClick runs
     * first and dismiss follows. An outside-touch cancel never invokes it, and a plain show()
     * leaves the confirm button without this handler.
     */
    fun showWithConfirm(onClick: View.OnClickListener) {
        setClickListener(View.OnClickListener { v ->
            onClick.onClick(v)
            dismiss()
        }, R.id.btn_confirm)
        show()
    }
}
