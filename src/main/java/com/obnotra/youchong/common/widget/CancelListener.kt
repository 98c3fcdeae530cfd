/*
 * Lets cancelling a dialog abort a pending permission request through its RequestExecutor.
 * PermissionRationale attaches it with setOnCancelListener.
 */
package com.obnotra.youchong.common.widget

import android.content.DialogInterface
import com.yanzhenjie.permission.RequestExecutor

/**
 * Cancel handler that forwards to executor.cancel().
 */
internal class CancelListener internal constructor(private val executor: RequestExecutor) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface) {
        executor.cancel()
    }
}
