package com.obnotra.youchong.module.mine.data

/**
 * webView
 */
data class MessageSystemInfo(
        val title: String,
        val content: String,
        val url: String
)
