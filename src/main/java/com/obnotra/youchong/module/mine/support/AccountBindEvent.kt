package com.obnotra.youchong.module.mine.support

/**
 * Posted once an Alipay payout account has been bound or changed.
 */
class AccountBindEvent
