package ezy.handy.extension

import android.os.SystemClock
import android.view.View
import android.widget.TextView

/** Runs [action] on every click; with an [interval], clicks within it of the last one are ignored. */
fun <T : View> T.click(interval: Long = 0, action: (T) -> Unit) =
        if (interval > 0) throttleClick(interval, action) else setOnClickListener { action(this) }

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

/** The view's text as a String (not trimmed). */
fun TextView.asString(): String = text.toString()
