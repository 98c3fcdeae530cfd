/*
 * On Lollipop and later, turns on PopupWindow's private mLayoutInScreen flag through reflection.
 * On older versions it does nothing, and a reflection failure is only printed.
 */
package com.obnotra.youchong.common.util

import android.os.Build
import android.widget.PopupWindow

object PopUtil {
    fun PopupWindow.fitPopupWindowOverStatusBar() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return
        }
        try {

            PopupWindow::class.java.getDeclaredField("mLayoutInScreen").let {
                it.isAccessible = true
                it.set(this, true)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
