/*
 * Holds one place choice with its code, name, address and coordinates.
 */
package com.obnotra.youchong.module.dog.data

/**
 * isSelect starts false and can be toggled on the same object.
 */
data class SelectAoinameInfo(
    val code: String,
    val aoiname: String,
    val address: String,
    val lat: Double,
    val lont: Double,
    var isSelect: Boolean = false
) {
}
