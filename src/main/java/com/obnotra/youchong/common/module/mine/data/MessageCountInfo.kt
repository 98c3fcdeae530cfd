package com.obnotra.youchong.common.module.mine.data

/*
        功能：消息数量
 */
data class MessageCountInfo(
    val count: Int
)
