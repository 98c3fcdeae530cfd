/*
 * Medal entry: whether it is obtained, plus its image string.
 */
package com.obnotra.youchong.common.module.dog.data

data class MedalInfo(
    val isGet: Boolean,
    val image: String
)
