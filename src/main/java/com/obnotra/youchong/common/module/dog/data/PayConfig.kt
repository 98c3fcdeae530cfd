/*
 * Payment option record whose status and isSelected flags stay mutable after construction.
 */
package com.obnotra.youchong.common.module.dog.data

data class PayConfig (
    val id: String,
    val name: String,
    val logo: String,
    val desc: String,
    val balance: String,
    var status: Boolean,
    var isSelected: Boolean
)
