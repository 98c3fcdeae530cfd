package com.obnotra.youchong.module.mine.data

/**
 * 我遛狗记录列表bean
 * @property next String
 * @property hasMore Boolean
 * @property items List<MineWalkDogRecordBean>
 */
data class MineWalkDogRecordInfo (
    val totalDistance: String,
    val next: String,
    val hasMore: Boolean,
    val totalHour: String,
    val items: List<MineWalkDogRecordBean>
)
