/*
 * Dog profile for a map view; name, category and age fall back to "--" when omitted.
 */
package com.obnotra.youchong.common.module.dog.data

data class MapDogDetailInfo(
    val role: String,//代表头像
    val sex: Int,
    val name: String = "--",
    val category: String = "--",//品种
    val age: String = "--" //年龄
)
