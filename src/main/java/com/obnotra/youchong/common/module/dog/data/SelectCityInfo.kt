package com.obnotra.youchong.common.module.dog.data

/**
 * 选择城市实体类
 */
data class SelectCityInfo(
    /**
     * 热门
     */
    val hot: MutableList<CityBean>,
    /**
     * 其他城市
     */
    val city: MutableList<CityBean>,
)
