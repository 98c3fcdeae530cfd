/*
 * Immutable holder for one order's detail: status, duration, recipient contact, evaluation, dogs
 * involved, walk start time and route points.
 */
package com.obnotra.youchong.common.module.dog.data

data class HostOrderDetailInfo(
    val status: Int,
    val duration: Long,//时长
    val recipientImg: String,
    val recipientIM: String,
    val recipientPhone: String,
    val evaluateState: Int,
    val evaluateMark: String,
    val evaluateImages: List<String>,
    val dogs: List<HostDogsInfo>,
    val startTimestamp: Long,//遛狗模式开始时间
    val routes: List<RoutesInfo>//路线坐标
)
