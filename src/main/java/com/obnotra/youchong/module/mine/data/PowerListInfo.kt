/*
 * Immutable value holding one list entry's time and title strings.
 */
package com.obnotra.youchong.module.mine.data

data class PowerListInfo(
        val time: String,
        val title: String
)
