/*
 * Property delegate that stores a typed value in an Activity's intent extras or a Fragment's
 * arguments, under key or else the property's name. Subclasses only supply the typed Bundle read
 * and write.
 */
package ezy.handy.argument

import android.app.Activity
import android.os.Bundle
import android.support.v4.app.Fragment

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class ArgumentField<T:Any>(val default: T, val key:String?): ReadWriteProperty<Any, T> {

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        // Any other receiver, a missing intent, extras or arguments bundle, or a null from get
        // gives default.
        when (thisRef) {
            is Activity -> {
                return thisRef.intent?.extras?.let { get(key ?: property.name, it) } ?: default
            }
            is Fragment -> {
                return thisRef.arguments?.let { get(key ?: property.name, it) } ?: default
            }
            is android.app.Fragment -> {
                return thisRef.arguments?.let { get(key ?: property.name, it) } ?: default
            }
        }
        return default
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        when(thisRef) {
            is Activity -> {
                // Only an existing extras bundle is changed, and putExtras writes it back into the
                // intent. With no extras or arguments the value is dropped.
                thisRef.intent?.let { intent -> intent.extras?.let { set(key ?: property.name, value, it); intent.putExtras(it) } }
            }
            is Fragment -> {
                 thisRef.arguments?.let { set(key ?: property.name, value, it) }
            }
            is android.app.Fragment ->
                 thisRef.arguments?.let { set(key ?: property.name, value, it) }
        }
    }

    abstract fun get(field: String, bundle: Bundle): T?
    abstract fun set(field: String, value: T, bundle: Bundle)
}
