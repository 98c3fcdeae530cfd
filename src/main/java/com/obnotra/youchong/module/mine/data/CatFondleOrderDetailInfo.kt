/*
 * Holds one order's details as ready-to-show strings, with an integer status and a PayConfig list,
 * and maps a status code to an icon and a Chinese text label. Both helpers use the code passed in,
 * not the status field. Icons load through AppContextHolder.context, which must be set before
 * getDrawable runs.
 */
package com.obnotra.youchong.module.mine.data

import android.graphics.drawable.Drawable
import com.obnotra.youchong.AppContextHolder
import com.obnotra.youchong.R
import com.obnotra.youchong.common.module.dog.data.PayConfig

data class CatFondleOrderDetailInfo(
    val orderId: String,
    val shopName: String,
    val address: String,
    val time: String,
    val userName: String,
    val userPhone: String,
    val price: String,
    val number: String,
    val amount: String,
    val status: Int,
    val methods: List<PayConfig>

) {


    /**
     * Codes 3 and 4 get their own icons, while 5 and every other code, such as 1 or 2, fall to the
     * close icon. The !! throws if the lookup returns null.
     */
    fun getDrawable(status: Int): Drawable {
        var drawable: Drawable
        when (status) {
            3 -> {
                drawable = AppContextHolder.context.getDrawable(R.drawable.mine_walkdog_order_finish)!!
            }
            4 -> {
                drawable = AppContextHolder.context.getDrawable(R.drawable.mine_walkdog_order_cancel)!!
            }
            5 -> {
                drawable = AppContextHolder.context.getDrawable(R.drawable.mine_walkdog_order_close)!!
            }
            else -> {
                drawable = AppContextHolder.context.getDrawable(R.drawable.mine_walkdog_order_close)!!
            }
        }
        return drawable
    }

    fun getStatus(status: Int): String {
        // Stays empty for any code outside 1 to 5, such as 0 or 6, so an unknown status shows no
        // label.
        var str: String = ""
        when (status) {
            1 -> {
                str = "待付款"
            }
            2 -> {
                str = "进行中"
            }
            3 -> {
                str = "已完成"
            }
            4 -> {
                str = "已取消"
            }
            5 -> {
                str = "已关闭"
            }
        }
        return str
    }

}
