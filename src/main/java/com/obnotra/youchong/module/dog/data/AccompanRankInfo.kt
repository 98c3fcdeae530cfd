/*
 * A ranking page: hasMore flag, next string, info entry, items list.
 */
package com.obnotra.youchong.module.dog.data

data class AccompanRankInfo(val hasMore: Boolean, val next: String, val info: AccompanRankBean, val items: List<AccompanRankBean>)
