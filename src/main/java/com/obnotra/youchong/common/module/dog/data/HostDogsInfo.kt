/*
 * Immutable record pairing a role string with a roleHead string.
 */
package com.obnotra.youchong.common.module.dog.data

data class HostDogsInfo(
    val roleHead: String,
    val role: String,
)
