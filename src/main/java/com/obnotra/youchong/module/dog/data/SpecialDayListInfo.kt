/*
 * Pairs a mutable list of special-day entries with a mutable list of day strings.
 */
package com.obnotra.youchong.module.dog.data

data class SpecialDayListInfo(
    val special: MutableList<SpecialDayInfo>,
    val days: MutableList<String>
)
