/*
 * Int delegate in which Bundle.getInt falls back to default, 0 unless given, for a missing key.
 */
package ezy.handy.argument

import android.os.Bundle

class ArgumentInt(default: Int = 0, key: String? = null) : ArgumentField<Int>(default, key) {

    override fun get(field: String, bundle: Bundle) = bundle.getInt(field, default)

    override fun set(field: String, value: Int, bundle: Bundle) = bundle.putInt(field, value)

}
