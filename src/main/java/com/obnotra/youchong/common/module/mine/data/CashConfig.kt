/*
 * Withdrawal settings: available amount, minimum, charge rate, rule text and a mutable list of
 * payout methods.
 */
package com.obnotra.youchong.common.module.mine.data

import com.obnotra.youchong.common.module.dog.data.PayConfig

data class CashConfig(
    val amount: Double,
    val minCash: Double,
    val chargeRate: Double,
    val cashRule: String,
    val methods: MutableList<PayConfig>
)
