/*
 * Immutable pair of an order ID and its tips text.
 */
package com.obnotra.youchong.common.module.dog.data

data class HostOrderInfo(
    val orderId: String,
    val tips: String
)
