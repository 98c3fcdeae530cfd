package com.obnotra.youchong.module.mine.data

import android.graphics.drawable.Drawable

import com.obnotra.youchong.AppContextHolder
import com.obnotra.youchong.R
import com.obnotra.youchong.common.module.dog.data.PayConfig

data class CatRentOrderDetailInfo(
    val orderId: String,
    val age: String,
    val image: String,
    val name: String,
    val price: String,
    val unit: String,
    val category: String,
    val shopName: String,
    val address: String,
    val startTime: String,
    val endTime: String,
    val userName: String,
    val userPhone: String,
    val day: String,
    val amount: String,
    val status: Int,
    val methods: List<PayConfig>
) {
    /**
     * Loads through the context held by AppContextHolder, so that holder must be set first. Codes
     * 3, 4 and 5 each pick their own image, and every other code falls back to the close image.
     */
    fun getDrawable(status: Int): Drawable {
        return when(status) {
            3 -> AppContextHolder.context.getDrawable(R.drawable.mine_walkdog_order_finish)!!
            4 -> AppContextHolder.context.getDrawable(R.drawable.mine_walkdog_order_cancel)!!
            5 -> AppContextHolder.context.getDrawable(R.drawable.mine_walkdog_order_close)!!
            else -> AppContextHolder.context.getDrawable(R.drawable.mine_walkdog_order_close)!!
        }
    }

    /**
     * Unknown codes give an empty string rather than a placeholder, so the label shows blank.
     */
    fun getStatus(status: Int) = when(status) {
        1 -> "待付款"
        2 -> "进行中"
        3 -> "已完成"
        4 -> "已取消"
        5 -> "已关闭"
        else -> ""
    }
}
