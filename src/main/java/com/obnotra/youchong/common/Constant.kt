/*
 * Holds one compile-time constant, MAX_COUNT_TIME, shared across the app as 60.
 */
package com.obnotra.youchong.common

object Constant {
    const val MAX_COUNT_TIME = 60
}
