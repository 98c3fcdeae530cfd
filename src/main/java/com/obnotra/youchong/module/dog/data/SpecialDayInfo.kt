/*
 * Describes one special day entry, with equality and hashing based on time alone.
 */
package com.obnotra.youchong.module.dog.data

data class SpecialDayInfo(
    val type: Int,
    val typeIcon: String,//类型名称，运动
    val time: String,
    val honourImage: String,
    val desc: String
) {
    /**
     * Null or any other type returns false; two entries with the same time are equal even if other
     * fields differ, so a set keeps one per time.
     */
    override fun equals(other: Any?): Boolean {
        return this.time == (other as? SpecialDayInfo ?: return false).time
    }

    override fun hashCode(): Int {
        return time.hashCode()
    }
}
