/*
 * Parcelable delegate with a required default, because getParcelable returns null for a missing
 * key and getValue then substitutes default.
 */
package ezy.handy.argument

import android.os.Bundle
import android.os.Parcelable

class ArgumentParcelable<T: Parcelable>(default: T, key: String? = null) : ArgumentField<T>(default, key) {

    override fun get(field: String, bundle: Bundle) = bundle.getParcelable<T>(field)

    override fun set(field: String, value: T, bundle: Bundle) = bundle.putParcelable(field, value)
}
