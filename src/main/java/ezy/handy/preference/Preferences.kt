package ezy.handy.preference

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Holds the application that every Preferences object reads its SharedPreferences from.
 */
object PreferenceModel {

    lateinit var app: Application
        private set

    fun init(app: Application) {
        this.app = app
    }
}

/**
 * Base of the app's preference objects: each delegated property is stored under its own name
 * (or the key given to its delegate) in one SharedPreferences file.
 */
abstract class Preferences(private val name: String? = null) {

    /** Looked up from the current application each time (Android keeps one instance per name). */
    val preferences: SharedPreferences
        get() {
            val app = PreferenceModel.app
            return app.getSharedPreferences(name ?: app.packageName + "_preferences", Context.MODE_PRIVATE)
        }
}

/**
 * A property stored in a Preferences object; reads fall back to [reset].
 */
abstract class BasePreference<T>(private val reset: T, private val key: String? = null, private val commit: Boolean = false)
    : ReadWriteProperty<Preferences, T> {

    fun getDefault(): T = reset

    abstract fun read(field: String, preference: SharedPreferences): T

    abstract fun write(field: String, value: T, editor: SharedPreferences.Editor)

    override fun getValue(thisRef: Preferences, property: KProperty<*>): T =
        read(key ?: property.name, thisRef.preferences)

    override fun setValue(thisRef: Preferences, property: KProperty<*>, value: T) {
        val editor = thisRef.preferences.edit()
        write(key ?: property.name, value, editor)
        if (commit) editor.commit() else editor.apply()
    }
}

class BooleanPreference(reset: Boolean = false, key: String? = null, commit: Boolean = false) : BasePreference<Boolean>(reset, key, commit) {
    override fun read(field: String, preference: SharedPreferences) = preference.getBoolean(field, getDefault())
    override fun write(field: String, value: Boolean, editor: SharedPreferences.Editor) { editor.putBoolean(field, value) }
}

class IntPreference(reset: Int = 0, key: String? = null, commit: Boolean = false) : BasePreference<Int>(reset, key, commit) {
    override fun read(field: String, preference: SharedPreferences) = preference.getInt(field, getDefault())
    override fun write(field: String, value: Int, editor: SharedPreferences.Editor) { editor.putInt(field, value) }
}

class LongPreference(reset: Long = 0L, key: String? = null, commit: Boolean = false) : BasePreference<Long>(reset, key, commit) {
    override fun read(field: String, preference: SharedPreferences) = preference.getLong(field, getDefault())
    override fun write(field: String, value: Long, editor: SharedPreferences.Editor) { editor.putLong(field, value) }
}

class StringPreference(reset: String = "", key: String? = null, commit: Boolean = false) : BasePreference<String>(reset, key, commit) {
    override fun read(field: String, preference: SharedPreferences) = preference.getString(field, getDefault()) ?: getDefault()
    override fun write(field: String, value: String, editor: SharedPreferences.Editor) { editor.putString(field, value) }
}
