/*
 * Holds an immutable pair of an orderId and its tips text, compared by value.
 */
package com.obnotra.youchong.module.dog.data

data class HostOrderInfo(
    val orderId: String,
    val tips: String
)
