/*
 * Stand-in for the analytics call ezy.assist.util.sensorsTrackDogerAuth (it hands an event to the
 * Sensors Data analytics service, which cannot be had here): the event goes to the log only.
 */
package ezy.assist.util

import android.content.Context
import android.util.Log

/** Records the "doger auth submitted" analytics event. */
fun Context.sensorsTrackDogerAuth() {
    Log.i("track", "dogerAuth ${javaClass.simpleName}")
}
