/*
 * Int argument delegate: if the bundle lacks the key, the constructor default is returned.
 */
package ezy.handy.argument

import android.os.Bundle

class IntArgument(value: Int = 0, key: String? = null): BundleArgument<Int>(value, key) {

    override fun extract(field: String, bundle: Bundle): Int = bundle.getInt(field, getValue())
}
