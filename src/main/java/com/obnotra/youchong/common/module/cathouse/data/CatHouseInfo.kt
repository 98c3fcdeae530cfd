/*
 * Immutable summary of one cat house listing, keyed by its string id.
 */
package com.obnotra.youchong.common.module.cathouse.data

data class CatHouseInfo(
    val id: String,
    val image: String,
    val title: String,
    val distance: String,
    val address: String
)
