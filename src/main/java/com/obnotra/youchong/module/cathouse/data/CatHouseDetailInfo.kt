/*
 * Detail payload for one cat; the detail screen binds it to its layout and dials telNum.
 */
package com.obnotra.youchong.module.cathouse.data

data class CatHouseDetailInfo(
    val bigImages: MutableList<String>,
    val age: String,
    val image: String,
    val name: String,
    val price: String,
    val unit: String,
    val telNum: String,
    val category: String,
    val title: String,
    val desc: String)
