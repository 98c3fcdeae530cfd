/*
 * Shows a short Toast; @JvmStatic lets Java callers call it as a static method.
 */
package com.obnotra.youchong.common.util

import android.content.Context
import android.widget.Toast

object ToastUtil {
    @JvmStatic
    fun showToast(context: Context, content: String) {
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show()
    }
}
