/*
 * Holds id, role and roleHead strings; unlike HostDogsInfo, it carries an id.
 */
package com.obnotra.youchong.module.dog.data

data class ItemDogsInfo(
    val id: String,
    val role: String,
    val roleHead: String
    )
