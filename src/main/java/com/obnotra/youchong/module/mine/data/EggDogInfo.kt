/*
 * Holds one pet's details as strings, with gender kept as an integer.
 */
package com.obnotra.youchong.module.mine.data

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
