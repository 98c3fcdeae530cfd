/*
 * Wraps a mutable list of entries and one separate entry with hasMore and next values.
 */
package com.obnotra.youchong.common.module.dog.data

data class AccompanRankInfo(
    val hasMore: Boolean,
    val next: String,
    val info: AccompanRankBean,
    val items: MutableList<AccompanRankBean>,
)
