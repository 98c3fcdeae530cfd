/*
 * Immutable record of one ranked entry: number, names, avatar and description.
 */
package com.obnotra.youchong.common.module.dog.data

data class AccompanRankBean(
    val num: Int,
    val nickname: String,
    val avatar: String,
    val owner: String,
    val desc: String,
)
