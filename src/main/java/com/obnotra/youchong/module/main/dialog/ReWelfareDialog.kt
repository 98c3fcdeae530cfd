/*
 * Dialog that binds a NewGiftBagInfo into the re-welfare layout with GiftBagBinding and can be
 * dismissed by touching outside. showWithConfirm wires the confirm button to run the caller's
 * listener and then close the dialog.
 */
package com.obnotra.youchong.module.main.dialog

import android.content.Context
import android.databinding.DataBindingUtil
import android.view.View
import com.obnotra.youchong.R
import com.obnotra.youchong.databinding.GiftBagBinding
import com.obnotra.youchong.module.main.data.NewGiftBagInfo
import ezy.assist.dialog.CustomDialog

class ReWelfareDialog(context: Context, info: NewGiftBagInfo) : CustomDialog(context) {

    private val binding: GiftBagBinding

    init {
        setBackgroundDim(0.5f)
        setCanceledOnTouchOutside(true)
        binding = DataBindingUtil.inflate<GiftBagBinding>(layoutInflater, R.layout.dialog_re_welfare, null, false)
        setContent(binding.root)
        binding.setGiftBagInfo(info)
    }

    /**
     * The handler is registered for R.id.btn_confirm before show(); onClick runs before dismiss.
     * Cancelling by an outside touch skips it, and calling show() directly leaves the confirm
     * button without this handler.
     */
    fun showWithConfirm(onClick: View.OnClickListener) {
        setClickListener(View.OnClickListener { v ->
            onClick.onClick(v)
            dismiss()
        }, R.id.btn_confirm)
        show()
    }
}
