/*
 * Immutable wrapper for one content string; equality compares only that string.
 */
package com.obnotra.youchong.common.module.mine.data

data class ThirdAuthAlipayInfo(val content: String)
