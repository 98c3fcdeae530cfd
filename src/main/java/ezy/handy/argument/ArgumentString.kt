/*
 * String delegate in which getString is passed default, so a missing key reads as that value.
 */
package ezy.handy.argument

import android.os.Bundle

class ArgumentString(default: String = "", key: String? = null) : ArgumentField<String>(default, key) {

    override fun get(field: String, bundle: Bundle) = bundle.getString(field, default)

    override fun set(field: String, value: String, bundle: Bundle) = bundle.putString(field, value)

}
