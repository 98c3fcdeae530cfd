package com.obnotra.youchong.common.module.dog.data

/**
 * 遛狗日历实体类
 */
data class WalkDogCalendarInfo(
    /**
     * 标题
     */
    val title: String ,

    /**
     * 时间
     */
    val time: String ,
)
