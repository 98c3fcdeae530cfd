package com.obnotra.youchong.common.module.dog.data

/**
 * 宝箱
 */
data class TreasureBoxInfo(
    /**
     * 标题
     */
    val title: String ,

    /**
     * 介绍
     */
    val desc: String ,

    /**
     * 折扣类型
     */
    val type: Int ,

    /**
     * 折扣
     */
    val value: Double ,

    /**
     * 宝箱图片
     */
    val image: String ,
)
