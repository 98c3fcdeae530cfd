/*
 * Lists the permissions the user must enable in system settings, in a dialog that cannot be
 * dismissed by cancelling. 去设置 runs the AndPermission setting request. The other button only runs
 * the optional runnable.
 */
package com.obnotra.youchong.common.widget

import android.content.Context
import android.text.TextUtils
import com.obnotra.youchong.common.util.DialogUtil
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Permission

class PermissionSettingDialog(private val mContext: Context) {
    fun showSettingDialog(permissions: List<String>, runnable: Runnable? = null) {

        val permissionNames = Permission.transformText(mContext, permissions)

        val message = "我们需要以下权限，请在设置中为我们开启：\n\n" + TextUtils.join("\n", permissionNames)

        val settingRequest = AndPermission.permissionSetting(mContext)

        val dialog = DialogUtil.showDoubleButtonDialog(mContext, "提示", message,
                RunnableClickListener(runnable), "去设置", GoSettingsClickListener(settingRequest))

        // Without this, a back press could close the dialog without running either button's
        // action.
        dialog.setCancelable(false)
    }

}
