package com.obnotra.youchong.common.module.mine.data

/**
 * 功能：蛋蛋详情
 */
data class EggInfo(
    /**
     *	状态
     */
    val status: Int,

    /**
     *	规则
     */
    val rule: String,
    /**
     *	进度
     */
    val progress: Float,
    /**
     *	进度描述
     */
    val progressDesc: String,
    /**
     *	活动信息
     */
    val next: String,

    val hasMore: Boolean,

    val items: List<PowerListInfo>,

    val dogInfo: EggDogInfo
)
