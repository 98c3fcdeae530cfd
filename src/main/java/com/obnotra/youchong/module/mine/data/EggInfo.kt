package com.obnotra.youchong.module.mine.data

/**
 * 功德中心
 *
 * @param progress 进度条百分比
 * @param progressDesc 进度条描述
 * @param next 下一份文案
 * @param hasMore 是否还有更多
 */
data class EggInfo(
        val status: Int, // 功德中心状态 0老用户 一直显示功德进度条；1新用户 未开启功能，显示过渡页面；2开启用户 显示领蛋列表 类型为团队积分的蛋，不可领取，功德进度条；3开启用户 显示领蛋列表 类型为团队积分的蛋，可领取，功德进度条
        val rule: String,
        val progress: Float,
        val progressDesc: String,
        val next: String,
        val hasMore: Boolean,
        val items: MutableList<PowerListInfo>,
        val dogInfo: EggDogInfo? = null
)
