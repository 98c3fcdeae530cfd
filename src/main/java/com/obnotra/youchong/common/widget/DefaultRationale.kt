/*
 * Implements AndPermission's Rationale. When the library asks, it logs the call and shows a
 * confirm dialog that lists the requested permissions by readable name. Continuing resumes the
 * request through the executor; the negative button runs the optional callback and then cancels
 * it.
 */
package com.obnotra.youchong.common.widget

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import com.obnotra.youchong.common.util.DialogTool
import com.elvishew.xlog.XLog
import com.yanzhenjie.permission.Permission
import com.yanzhenjie.permission.Rationale
import com.yanzhenjie.permission.RequestExecutor

class DefaultRationale :Rationale<List<String>>{
    var mCancelRunnable: Runnable? = null
    override fun showRationale(context: Context, permissions: List<String>, executor: RequestExecutor) {

        XLog.e("showRationale")
        val permissionNames = Permission.transformText(context, permissions)
        val message = "需要允许以下权限以便程序继续执行：\n\n" + TextUtils.join("\n", permissionNames)
        DialogTool.showConfirm(context, "提示", message, DialogInterface.OnClickListener { dialog, which -> mCancelRunnable?.run(); executor.cancel() }, "继续", DialogInterface.OnClickListener { dialog, which -> executor.execute() })
                .setOnCancelListener {
                    // Dismissing the dialog, for example with back, also cancels the request so
                    // the executor is not left pending, but this path skips mCancelRunnable.
                    executor.cancel()
                }
    }
}
