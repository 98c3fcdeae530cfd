/*
 * Float delegate in which a missing key reads as default, 0f unless given, so get never returns
 * null.
 */
package ezy.handy.argument

import android.os.Bundle

class ArgumentFloat(default: Float = 0f, key: String? = null) : ArgumentField<Float>(default, key) {

    override fun get(field: String, bundle: Bundle) = bundle.getFloat(field, default)

    override fun set(field: String, value: Float, bundle: Bundle) = bundle.putFloat(field, value)

}
