package com.obnotra.youchong.common.module.dog.data

/**
 * 特殊日期相关实体类
 */
data class SpecialDayListInfo(
    val special: MutableList<SpecialDayInfo> ,
    val days: MutableList<String>
)
