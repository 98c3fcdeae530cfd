/*
 * Immutable message entry holding title, avatar, content, router and time, all as strings.
 */
package com.obnotra.youchong.common.module.dog.data

data class MyMessageInfo(
    val title: String,
    val avatar: String,
    val content: String,
    val router: String,
    val time: String
)
