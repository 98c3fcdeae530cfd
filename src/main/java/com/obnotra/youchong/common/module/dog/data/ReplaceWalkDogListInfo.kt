package com.obnotra.youchong.common.module.dog.data

/**
 * 代遛狗列表
 */
data class ReplaceWalkDogListInfo(
    // 主标题
    val title:String,
    // 多长时间
    val time:String,
    // 多少钱
    val amount:String,
    // 订单号
    val orderId:String,
    val replaceNumber:String,
    // 老板头像
    val avatar:String,
    // 地址信息
    val address:String
)
