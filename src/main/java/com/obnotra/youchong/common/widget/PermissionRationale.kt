/*
 * Shows a two-button dialog naming the requested permissions and hands the user's choice back to
 * the AndPermission RequestExecutor. 继续 resumes the request. The other button and cancelling the
 * dialog both cancel it.
 */
package com.obnotra.youchong.common.widget

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import com.obnotra.youchong.common.util.DialogUtil
import com.elvishew.xlog.XLog
import com.yanzhenjie.permission.Permission
import com.yanzhenjie.permission.Rationale
import com.yanzhenjie.permission.RequestExecutor

class PermissionRationale : Rationale<List<String>> {
    /**
     * Always null here, so the negative button only cancels the pending request.
     */
    val continueAction: Runnable? = null

    override fun showRationale(context: Context, permissions: List<String>, executor: RequestExecutor) {
        XLog.i("showRationale")
        // Converts permission identifiers into readable names, which are then joined one per line
        // into the message.
        val permissionNames = Permission.transformText(context, permissions)

        val message = "需要允许以下权限以便程序继续执行：\n\n" + TextUtils.join("\n", permissionNames)
        // The optional continueAction runs before executor.cancel(), so any extra step happens
        // while the request is still pending.
        DialogUtil.showDoubleButtonDialog(context, "提示", message, DialogInterface.OnClickListener { dialog, which ->
            continueAction?.run()
            executor.cancel()
        }, "继续", ContinueClickListener(executor))
                .setOnCancelListener(CancelListener(executor))
    }
}
