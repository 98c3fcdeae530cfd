/*
 * Immutable record of an id, image, coordinate pair and integer type.
 */
package com.obnotra.youchong.common.module.dog.data

data class NearInfo (
    val id: String,
    val image: String,
    val longitude: Double,
    val latitude: Double,
    val type: Int,
)
