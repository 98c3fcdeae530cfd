/*
 * Immutable record of thirteen non-null strings covering the dog, title, description, address,
 * time, money and user; age and money are kept as strings, not numbers.
 */
package com.obnotra.youchong.module.dog.data

data class ReplaceWalkDogDetailInfo(
    val replaceId: String,
    val dogRole: String,
    val dogSex: String,
    val dogName: String,
    val dogCategory: String,
    val dogAge: String,
    val title: String,
    val desc: String,
    val address: String,
    val timeDesc: String,
    val money: String,
    val userName: String,
    val userImage: String
)
