package com.obnotra.youchong.module.mine.support

/**
 * The event the profile screen reloads on: the one posted once an Alipay payout account has been
 * bound or changed.
 */
typealias UserInfoChangedEvent = AccountBindEvent
