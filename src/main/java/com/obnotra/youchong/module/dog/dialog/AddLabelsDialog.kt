/*
 * Shows a dimmed input dialog for a new dog label that closes when touched outside. On confirm,
 * the trimmed text is sent through addLabels. When a response passes the filter, the server
 * message is toasted, the stored listener is notified, and the keyboard is hidden before the
 * dialog closes. Blank input only shows a prompt and sends nothing. showWithListener stores the
 * listener and then shows the dialog.
 */
package com.obnotra.youchong.module.dog.dialog

import android.content.Context
import android.databinding.DataBindingUtil
import android.view.inputmethod.InputMethodManager
import com.evdavo.hive.common.net.MyFilter
import com.obnotra.youchong.R
import com.obnotra.youchong.databinding.InputDialogBinding
import com.obnotra.youchong.module.dog.api.provideApi
import ezy.app.rx.observeOnMainSafely
import ezy.app.session.ApiFactory
import ezy.assist.dialog.CustomDialog
import ezy.handy.extension.click
import ezy.handy.extension.toast

class AddLabelsDialog(context: Context) : CustomDialog(context) {

    /**
     * Null until showWithListener runs; a confirm while it is null still sends the label but
     * notifies no one.
     */
    private var listener: ActionListener? = null

    private val binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_add_labels, null, false) as InputDialogBinding

    init {
        setBackgroundDim(0.5f)
        setCanceledOnTouchOutside(true)
        setContent(binding.root)
        binding.cancelButton.click {
            hideKeyboardAndDismiss(context)
        }
        binding.sureButton.click {
            val etText = binding.inputField.text.toString()
            // Trimming makes space-only input count as empty, e.g. "  " becomes "" and takes the
            // prompt branch.
            val text = etText.trim()
            if (text.isNotEmpty()) {
                ApiFactory.provideApi
                    .addLabels(text)
                    .filter(MyFilter.filter)
                    .observeOnMainSafely()
                    .subscribe {
                        context.toast(it.message)
                        listener?.onConfirm()
                        hideKeyboardAndDismiss(context)
                        dismiss()
                    }
            } else {
                context.toast("请输入标签")
            }
        }
    }

    fun showWithListener(listener: ActionListener) {
        this.listener = listener
        show()
    }

    interface ActionListener {
        fun onConfirm()
    }

    /** 隐藏键盘并关闭对话框 */
    private fun hideKeyboardAndDismiss(context: Context) {
        //隐藏软键盘
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // currentFocus is null when no view holds focus; then there is no keyboard to hide.
        imm.hideSoftInputFromWindow(
            currentFocus
                ?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
        )
        dismiss()
    }
}
