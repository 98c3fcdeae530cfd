package ezy.handy.extension

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import java.io.Serializable

/** Puts [value] under [key] with the putter of its type; returns the bundle, for chaining. */
fun Bundle.put(key: String, value: Any?): Bundle {
    when (value) {
        null -> putString(key, null)
        is String -> putString(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Boolean -> putBoolean(key, value)
        is Float -> putFloat(key, value)
        is Double -> putDouble(key, value)
        is CharSequence -> putCharSequence(key, value)
        is Parcelable -> putParcelable(key, value)
        is Serializable -> putSerializable(key, value)
        else -> throw IllegalArgumentException("extra $key: unsupported type ${value.javaClass.name}")
    }
    return this
}

/** Whether this runs in the app's main process (named after the package). */
fun Context.isInMainProcess(): Boolean {
    val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val name = am.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
    return name == null || name == packageName
}
