/*
 * Long delegate in which Bundle.getLong falls back to default, 0 unless given, for a missing key.
 */
package ezy.handy.argument

import android.os.Bundle

class ArgumentLong(default: Long = 0, key: String? = null) : ArgumentField<Long>(default, key) {

    override fun get(field: String, bundle: Bundle) = bundle.getLong(field, default)

    override fun set(field: String, value: Long, bundle: Bundle) = bundle.putLong(field, value)

}
