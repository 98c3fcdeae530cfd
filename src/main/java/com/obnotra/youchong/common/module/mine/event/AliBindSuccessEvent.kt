package com.obnotra.youchong.common.module.mine.event

/**
 * 支付宝绑定成功事件
 */
class AliBindSuccessEvent
