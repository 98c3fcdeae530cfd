package com.obnotra.youchong.module.mine.event

import com.obnotra.youchong.module.mine.support.AccountBindEvent

/**
 * The event the cash-out screen refreshes the account on (UserModel.refresh): the one posted once
 * an Alipay payout account has been bound or changed.
 */
typealias UserRefreshEvent = AccountBindEvent
