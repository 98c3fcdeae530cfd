/*
 * Holds announcement text fields and positiveLink; isHtml is an Int that defaults to 0 when
 * omitted.
 */
package com.obnotra.youchong.common.module.main.data

data class AnnounceItem(
        val title: String,
        val content: String,
        val nagativeText: String,
        val positiveText: String,
        val positiveLink: String,
        val isHtml: Int = 0)
