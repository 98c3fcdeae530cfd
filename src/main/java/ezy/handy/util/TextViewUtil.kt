package ezy.handy.util

import android.widget.TextView

object TextViewUtil {

    /** The view's text as a String, trimmed. */
    @JvmStatic
    fun textOf(view: TextView): String = view.text.toString().trim()
}
