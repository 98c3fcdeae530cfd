/*
 * Carries one balance row as three plain strings; nothing here parses or formats them.
 */
package com.obnotra.youchong.module.mine.data

data class BalanceListInfo(
    val desc: String,
    val money: String,
    val time: String
)
