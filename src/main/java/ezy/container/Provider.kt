/*
 * Source of values that Container calls when it resolves a registered name.
 */
package ezy.container

interface Provider<T> {

    fun provide(): T
}
