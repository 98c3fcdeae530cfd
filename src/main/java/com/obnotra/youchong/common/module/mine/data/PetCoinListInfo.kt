/*
 * Holds one entry's desc, money and time values, all as strings.
 */
package com.obnotra.youchong.common.module.mine.data

data class PetCoinListInfo(
    val desc:String,
    val money:String,
    val time:String
)
