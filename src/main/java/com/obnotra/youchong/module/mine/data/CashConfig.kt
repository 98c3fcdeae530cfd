/*
 * Holds three Double values, a rule text and a list of PayConfig methods, with no logic of its
 * own.
 */
package com.obnotra.youchong.module.mine.data

import com.obnotra.youchong.common.module.dog.data.PayConfig

data class CashConfig(
    val amount: Double,
    val minCash: Double,
    val chargeRate: Double,
    val cashRule: String,
    val methods: List<PayConfig>

)
