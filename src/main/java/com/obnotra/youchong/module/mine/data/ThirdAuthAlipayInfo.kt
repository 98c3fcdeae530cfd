/*
 * Immutable value wrapping a single content string, with data-class equality.
 */
package com.obnotra.youchong.module.mine.data

data class ThirdAuthAlipayInfo(
        val content: String
)
