/*
 * Pairs a petcoin string with a mutable list of PetCoinTaskInfo items.
 */
package com.obnotra.youchong.common.module.mine.data

data class PetCoinInfo(
    val petcoin:String,
    val items: MutableList<PetCoinTaskInfo>
)
