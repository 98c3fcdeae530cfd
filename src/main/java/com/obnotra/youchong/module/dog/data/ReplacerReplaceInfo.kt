/*
 * Holds one order's state: its location, contacts, notes, dogs and recorded route points.
 */
package com.obnotra.youchong.module.dog.data

/**
 * Only duration can be reassigned, and the dogs and routes lists can change in place.
 */
data class ReplacerReplaceInfo(
    val orderId: String,
    val status: Int,
    val latitude: Double,
    val longitude: Double,
    val time: String,
    var duration: Long,
    val hostIm: String,
    val hostPhone: String,
    val address: String,
    val mark: String,
    //记录开始仍服务的时间
    val startTimestamp: Long,

    val dogs: MutableList<ItemDogsInfo>,
    val routes: MutableList<RoutesInfo>
) {
}
