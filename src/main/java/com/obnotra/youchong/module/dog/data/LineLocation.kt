/*
 * Takes longitude before latitude; as a plain class, not a data class, equality is by identity.
 */
package com.obnotra.youchong.module.dog.data

class LineLocation(
    val longitude: Double,
    val latitude: Double
)
