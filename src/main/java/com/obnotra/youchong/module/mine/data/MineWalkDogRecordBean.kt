package com.obnotra.youchong.module.mine.data

/**
 * 我遛狗记录列表bean
 * @property trackImage 轨迹图
 * @property duration 时长
 * @property time 时间字符串 2020-01-01 15:00
 * @property distance 总距离
 */
data class MineWalkDogRecordBean(
    val trackImage: String,
    val duration: String,
    val distance: String,
    val time: String
)
