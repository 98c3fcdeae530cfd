/*
 * Runs the AndPermission Setting request on click. PermissionSettingDialog builds that request and
 * attaches this listener to its 去设置 button.
 */
package com.obnotra.youchong.common.widget

import android.content.DialogInterface
import com.yanzhenjie.permission.Setting

internal class GoSettingsClickListener internal constructor(private val request: Setting) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        request.execute()
    }
}
