/*
 * Pairs a coin string with a coinImage string; both are required.
 */
package com.obnotra.youchong.module.main.data

data class NewGiftBagInfo(
    val coin: String,
    val coinImage: String
)
