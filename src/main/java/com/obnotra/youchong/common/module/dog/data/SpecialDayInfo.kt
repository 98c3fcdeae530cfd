/*
 * Special-date entry whose equality and hash use only time, ignoring honourImage and desc.
 */
package com.obnotra.youchong.common.module.dog.data

/**
 * 特殊日期相关实体类
 */
data class SpecialDayInfo(
    val time: String ,
    val honourImage: String ,
    val desc: String
){
    /**
     * 仅按日期比较
     */
    override fun equals(other: Any?): Boolean {
        // Null or non-SpecialDayInfo compares unequal.
        val info = other as? SpecialDayInfo ?: return false
        return time == info.time
    }

    /**
     * Hashes time alone, matching equals, so hashed sets keep one entry per date.
     */
    override fun hashCode(): Int = time.hashCode()
}
