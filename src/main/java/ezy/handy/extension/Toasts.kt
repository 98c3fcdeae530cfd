package ezy.handy.extension

import android.content.Context
import android.widget.Toast

/** Shows [message] in a short toast. */
fun Context.toast(message: CharSequence?) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

/** Same as [toast]. */
fun Context.showToast(message: CharSequence?) = toast(message)

/** Same as [toast]. */
fun Context.toastShort(message: CharSequence?) = toast(message)

/** [toast] for callers that pass the context as an argument. */
object Toasts {
    @JvmStatic
    fun show(context: Context, message: CharSequence?) = context.toast(message)
}
