/*
 * Shows a confirm dialog that lists, by readable name, the permissions the user must turn on in
 * system settings. The dialog cannot be cancelled. Its positive button opens the settings screen
 * through AndPermission, and the other button runs the optional cancel callback.
 */
package com.obnotra.youchong.common.widget

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import com.obnotra.youchong.common.util.DialogTool
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Permission

class DefaultPermissionSetting(private val mContext: Context) {
    fun showSetting(permissions: List<String>, cancelRunnable: Runnable? = null) {

        val permissionNames = Permission.transformText(mContext, permissions)
        val message = "我们需要以下权限，请在设置中为我们开启：\n\n" + TextUtils.join("\n", permissionNames)

        // The settings launcher is built before the dialog, so the button listener only has to
        // call execute.
        val setting = AndPermission.permissionSetting(mContext)
        DialogTool.showConfirm(mContext, "提示", message,
                DialogInterface.OnClickListener { dialog, which -> cancelRunnable?.run() },
                "去设置", DialogInterface.OnClickListener { dialog, which -> setting.execute() })
                .setCancelable(false)
    }
}
