package com.obnotra.youchong.module.mine.data

/**
 * 宠币任务
 * @property title 标题 例如：摇一摇
 * @property status 完成状态 true已完成 false未完成
 * @property url 执行跳转的链接地址 例如：pages/points/activity/index
 */
data class PetCoinTaskInfo(
    val desc: String,
    val title: String,
    val url: String,
    val status: Boolean
)
