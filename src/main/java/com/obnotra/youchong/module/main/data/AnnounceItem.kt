/*
 * Announcement text with two button labels and a positive link; isHtml defaults to 0.
 */
package com.obnotra.youchong.module.main.data

data class AnnounceItem(
    val title: String,
    val content: String,
    val nagativeText: String,
    val positiveText: String,
    val positiveLink: String,
    val isHtml: Int = 0
)
