/*
 * Bundles an order's detail with nested HostDogsInfo and RoutesInfo lists; data-class equality
 * compares these lists element by element.
 */
package com.obnotra.youchong.module.dog.data

data class HostOrderDetailInfo(
    val status: Int,
    val duration: Long,
    val recipientImg: String,
    val recipientIM: String,
    val recipientPhone: String,
    val evaluateState: Int,
    val evaluateMark: String,
    val evaluateImages: List<String>,
    val dogs: List<HostDogsInfo>,
    val startTimestamp: Long,
    val routes: List<RoutesInfo>
    )
