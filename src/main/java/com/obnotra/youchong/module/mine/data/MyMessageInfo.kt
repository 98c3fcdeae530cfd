package com.obnotra.youchong.module.mine.data

/**
 * 我的消息
 * @property title 标题
 * @property content 内容
 * @property avatar 头像
 * @property router 路由
 * @property time 时间 例如上午10时
 */
data class MyMessageInfo (
    val title: String,
    val avatar: String,
    val content: String,
    val router: String,
    val time: String
)
