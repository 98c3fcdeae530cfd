package com.obnotra.youchong.common.widget

import android.content.DialogInterface
import com.yanzhenjie.permission.g

/**
 * Forwards the click to the settings request held in request.
 */
internal class GoSettingsClickListener internal constructor(private val request: g) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        request.b()
    }
}
