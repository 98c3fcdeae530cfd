/*
 * Carries a single balance value as a string rather than a number.
 */
package com.obnotra.youchong.common.module.mine.data

data class MyBalanceInfo(
    val balance:String
)
