package com.obnotra.youchong.common.module.mine.event

/**
 * 刷新订单列表
 */
class RefreshOrderListEvent
