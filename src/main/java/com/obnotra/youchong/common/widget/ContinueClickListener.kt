/*
 * Resumes a pending permission request when a dialog button is clicked. PermissionRationale
 * attaches it to its 继续 button, and the button index is ignored.
 */
package com.obnotra.youchong.common.widget

import android.content.DialogInterface
import com.yanzhenjie.permission.RequestExecutor

/**
 * Positive-button handler that forwards to executor.execute().
 */
internal class ContinueClickListener(private val executor: RequestExecutor) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        executor.execute()
    }
}
