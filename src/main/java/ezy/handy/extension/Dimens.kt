package ezy.handy.extension

import android.content.Context

/** [dp] in pixels for this context's density, rounded. */
fun Context.dp2px(dp: Float): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

@JvmName("dp2pxOf")
fun dp2px(context: Context, dp: Float): Int = context.dp2px(dp)

/** Same as [dp2px]. */
fun Context.dp(dp: Float): Int = dp2px(dp)

@JvmName("dpOf")
fun dp(context: Context, dp: Float): Int = context.dp2px(dp)

/** Same as [dp2px]. */
fun Context.dip(dp: Float): Int = dp2px(dp)

/** Same as [dp2px]. */
fun Context.dpToPx(dp: Float): Int = dp2px(dp)
