/*
 * Holds one foster-care order's details as parsed fields, mostly strings, plus an integer status
 * code and a list of PayConfig payment options. The two helpers map a status code passed in as an
 * argument, not the stored status field, to a Chinese label and to a status drawable.
 */
package com.obnotra.youchong.common.module.mine.data

import android.graphics.drawable.Drawable

import com.obnotra.youchong.Launcher
import com.obnotra.youchong.R
import com.obnotra.youchong.common.module.dog.data.PayConfig

/**
 * 寄养订单详情
 */
data class CatRentOrderDetailInfo(
    val orderId: String,
    val age: String,
    val image: String,
    val name: String,
    val price: String,
    val unit: String,
    val category: String,
    val shopName: String,//猫舍信息
    val address: String,
    val startTime: String,
    val endTime: String,
    val userName: String,//联系人名字
    val userPhone: String,//联系人电话
    val day: String,//	总计服务天数
    val amount: String,//	总计服务金额
    val status: Int,
    val methods: List<PayConfig>
) {
    /**
     * Codes 1 to 5 get labels, while 6 and any other code give an empty string, so a caller
     * passing 6 gets a drawable but no text.
     */
    fun getStatus(status: Int): String {
        return when (status) {
            1 -> "待付款"
            2 -> "进行中"
            3 -> "已完成"
            4 -> "已取消"
            5 -> "已关闭"
            else -> ""
        }
    }
    /**
     * Only codes 3 and 4 get their own drawables; 1, 2, 5, 6 and any unknown code share the close
     * drawable. Resolving it needs Launcher.context.
     */
    fun getDrawable(status: Int): Drawable {
        return when (status) {
            1 -> Launcher.context.getDrawable(R.drawable.mine_walkdog_order_close)
            2 -> Launcher.context.getDrawable(R.drawable.mine_walkdog_order_close)
            3 -> Launcher.context.getDrawable(R.drawable.mine_walkdog_order_finish)
            4 -> Launcher.context.getDrawable(R.drawable.mine_walkdog_order_cancel)
            5 -> Launcher.context.getDrawable(R.drawable.mine_walkdog_order_close)
            6 -> Launcher.context.getDrawable(R.drawable.mine_walkdog_order_close)
            else -> Launcher.context.getDrawable(R.drawable.mine_walkdog_order_close)
        }
    }
}
