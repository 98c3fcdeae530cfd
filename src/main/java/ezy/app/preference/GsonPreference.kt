/*
 * Stores a value of the given class in SharedPreferences as a JSON string with one shared Gson;
 * reset must be non-null or construction throws.
 */
package ezy.app.preference

import android.content.SharedPreferences
import com.google.gson.Gson
import ezy.handy.preference.BasePreference

class GsonPreference<T>(private val type: Class<T>, reset: T?, key: String?, commit: Boolean)
    : BasePreference<T>(reset!!, key, commit) {

    companion object {
        private val gson = Gson()
    }

    override fun read(field: String, preference: SharedPreferences): T {
        // A missing key reads as an empty string, which Gson parses to null, so the default is
        // returned.
        return gson.fromJson(preference.getString(field, ""), type) ?: getDefault()
    }

    override fun write(field: String, value: T, editor: SharedPreferences.Editor) {
        editor.putString(field, gson.toJson(value))
    }
}
