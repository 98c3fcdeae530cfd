/*
 * Plain value holder for one pet record; gender is an integer code, other fields strings.
 */
package com.obnotra.youchong.common.module.mine.data

data class EggDogInfo(
    val role: String,
    val name: String,
    val age: String,
    val gender: Int,
    val category: String,
    val petId: String,
    val time: String,
    val address: String
)
