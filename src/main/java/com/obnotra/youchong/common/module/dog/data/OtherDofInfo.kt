/*
 * Immutable profile record where every field is a String except the integer gender.
 */
package com.obnotra.youchong.common.module.dog.data

data class OtherDofInfo (
    val id: String,
    val role: String,
    val name: String,
    val desc: String,
    val age: String,
    val avatar: String,
    val gender: Int,
    val category: String,
)
