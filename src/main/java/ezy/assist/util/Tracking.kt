package ezy.assist.util

import android.content.Context
import android.util.Log

/**
 * Records the "doger auth submitted" analytics event. No analytics SDK is wired in, so the event
 * goes to the log only.
 */
fun Context.sensorsTrackDogerAuth() {
    Log.i("track", "dogerAuth ${javaClass.simpleName}")
}
