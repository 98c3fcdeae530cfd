/*
 * Immutable item with an ID, a role string and a role head string.
 */
package com.obnotra.youchong.common.module.dog.data

data class ItemDogsInfo(
    val id: String,
    val role: String,
    val roleHead: String
)
