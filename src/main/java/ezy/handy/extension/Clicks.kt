package ezy.handy.extension

import android.os.SystemClock
import android.view.View
import android.widget.TextView

/** Runs [action] on every click; with an [interval], clicks within it of the last one are ignored. */
fun <T : View> T.click(interval: Long = 0, action: (T) -> Unit) =
        if (interval > 0) throttleClick(interval, action) else setOnClickListener { action(this) }

/** Same as [click]. */
fun <T : View> T.onClick(listener: (T) -> Unit) = click(action = listener)

/** Same as [click]. */
fun <T : View> T.setOnClick(listener: (T) -> Unit) = click(action = listener)

/** Runs [action] on a click, ignoring further clicks for [interval] ms after it. */
fun <T : View> T.throttleClick(interval: Long = 500, action: (T) -> Unit) {
    var last = -interval
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= interval) {
            last = now
            action(this)
        }
    }
}

/** [throttleClick] with a 600 ms window. */
fun <T : View> T.clickWithTrigger(delay: Long = 600, action: (T) -> Unit) = throttleClick(delay, action)

/** [throttleClick] with the default window. */
fun <T : View> T.clicks(action: (T) -> Unit) = throttleClick(action = action)

/** [throttleClick] with the default window. */
fun <T : View> T.setOnDebouncedClickListener(action: (T) -> Unit) = throttleClick(action = action)

/** The view's text as a String (not trimmed). */
fun TextView.asString(): String = text.toString()
