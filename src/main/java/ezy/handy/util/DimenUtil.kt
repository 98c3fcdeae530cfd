package ezy.handy.util

import android.content.Context
import ezy.handy.extension.dp2px as toPx

/** dp to px for callers that pass the context as an argument. */
object DimenUtil {

    /** Rounded to whole pixels. */
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = context.toPx(dp)

    @JvmStatic
    fun dp2pxFloat(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density
}
