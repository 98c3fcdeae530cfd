/*
 * Base for argument delegates that read a value from an Activity's intent extras or a Fragment's
 * arguments, falling back to the constructor value.
 */
package ezy.handy.argument

import android.app.Activity
import android.os.Bundle
import android.support.v4.app.Fragment
import kotlin.reflect.KProperty

abstract class BundleArgument<out T: Any>(private val value: T, private val key: String?) {

    fun getValue(): T = value

    /**
     * The bundle key is the explicit key, or else the property name. Other receivers and null
     * bundles yield the default.
     */
    open fun resolve(thisRef: Any, property: KProperty<*>): T {
        return when (thisRef) {
            is Activity -> thisRef.intent?.extras?.let { extract(key ?: property.name, it) } ?: value

            is Fragment -> thisRef.arguments?.let { extract(key ?: property.name, it) } ?: value

            is android.app.Fragment -> thisRef.arguments?.let { extract(key ?: property.name, it) } ?: value

            else -> value
        }
    }

    abstract fun extract(field: String, bundle: Bundle): T
}
