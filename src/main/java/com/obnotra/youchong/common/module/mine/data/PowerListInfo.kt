/*
 * Immutable record pairing a title with its time, kept as text.
 */
package com.obnotra.youchong.common.module.mine.data

data class PowerListInfo(val time: String, val title: String)
