/*
 * Immutable detail record for one cat house listing; every field, including the image list and
 * phone number, is non-null.
 */
package com.obnotra.youchong.common.module.cathouse.data

data class CatHouseDetailInfo(
    val bigImages: List<String>,
    val age: String,
    val image: String,
    val name: String,
    val price: String,
    val unit: String,
    val telNum: String,
    val category: String,
    val title: String,
    val desc: String
)
