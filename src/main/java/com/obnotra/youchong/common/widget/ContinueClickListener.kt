package com.obnotra.youchong.common.widget

import android.content.DialogInterface
import com.yanzhenjie.permission.f_2

/**
 * Positive-button handler that forwards to executor.b().
 */
internal class ContinueClickListener(private val executor: f_2) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        executor.b()
    }
}
