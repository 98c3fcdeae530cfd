/*
 * Longitude and latitude pair; as a plain class it compares by identity, not by value.
 */
package com.obnotra.youchong.common.module.dog.data

class LineLocation(
    val longitude: Double,
    val latitude: Double
)
