/*
 * Shows a dimmed dialog, cancelable by tapping outside, whose data-bound layout renders a
 * NewGiftBagInfo; show wires the confirm button to a wrapped handler, then displays the dialog.
 */
package com.obnotra.youchong.common.module.main.dialog

import android.content.Context
import android.databinding.DataBindingUtil
import android.view.View

import com.obnotra.youchong.R
import com.obnotra.youchong.common.module.main.data.NewGiftBagInfo
import com.obnotra.youchong.databinding.DialogNewGiftbagBinding

import ezy.assist.dialog.CustomDialog

class NewGiftBagDialog(context: Context, info: NewGiftBagInfo) : CustomDialog(context) {
    private val mBinding: DialogNewGiftbagBinding

    init {
        setDimAmount(0.5f)
        setCanceledOnTouchOutside(true)
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_new_giftbag, null, false)
        setView(mBinding.root)

        mBinding.info = info
    }

    fun show(onClick: View.OnClickListener) {
        // The caller's handler runs first and dismiss second, so confirming closes the dialog once
        // the handler returns.
        setActions(View.OnClickListener {
            onClick.onClick(it)
            dismiss()
        }, R.id.btn_confirm)
        super.show()
    }
}
