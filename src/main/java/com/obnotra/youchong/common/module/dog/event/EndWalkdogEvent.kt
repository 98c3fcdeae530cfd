package com.obnotra.youchong.common.module.dog.event

/**
 * 遛狗结束事件
 */
class EndWalkdogEvent
