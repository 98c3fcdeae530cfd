/*
 * Holds immutable role and roleHead strings with no id, compared by value.
 */
package com.obnotra.youchong.module.dog.data

data class HostDogsInfo(
    val roleHead: String,
    val role: String
)
