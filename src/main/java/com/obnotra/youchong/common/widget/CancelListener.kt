package com.obnotra.youchong.common.widget

import android.content.DialogInterface
import com.yanzhenjie.permission.f_2

/**
 * Cancel handler that forwards to executor.c().
 */
internal class CancelListener internal constructor(private val executor: f_2) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface) {
        executor.c()
    }
}
