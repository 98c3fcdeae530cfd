/*
 * Holds coin and coinImage, both kept as non-null Strings rather than numbers.
 */
package com.obnotra.youchong.common.module.main.data

data class NewGiftBagInfo(
        val coin: String,
        val coinImage: String)
