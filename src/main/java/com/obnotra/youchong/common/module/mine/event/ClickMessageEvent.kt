package com.obnotra.youchong.common.module.mine.event

/**
 * 点击消息事件
 */
class ClickMessageEvent
