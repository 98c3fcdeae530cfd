/*
 * Bundles walk totals, the next and hasMore fields, and a mutable list of MineWalkDogRecordBean
 * entries.
 */
package com.obnotra.youchong.common.module.mine.data

data class MineWalkDogRecordInfo(val totalDistance: String,
                                 val next: String,
                                 val hasMore: Boolean,
                                 val totalHour: String,
                                 val items: MutableList<MineWalkDogRecordBean>)
