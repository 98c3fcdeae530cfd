package com.obnotra.youchong.common.module.mine.data

import android.graphics.drawable.Drawable

import com.obnotra.youchong.Launcher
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
    val methods: MutableList<PayConfig>
) {

    /**
     * The status argument is used, not the order's own field; 3, 4 and 5 pick icons and any other
     * value shows the close icon.
     */
    fun getDrawable(status: Int) : Drawable {
        return when(status) {
            3 -> Launcher.context.getDrawable(R.drawable.mine_walkdog_order_finish)
            4 -> Launcher.context.getDrawable(R.drawable.mine_walkdog_order_cancel)
            5 -> Launcher.context.getDrawable(R.drawable.mine_walkdog_order_close)
            else -> Launcher.context.getDrawable(R.drawable.mine_walkdog_order_close)
        }
    }

    /** 订单状态转换 */
    fun getStatus(status: Int): String {
        // Status codes here run 1 to 5, as in the icon mapping above, where 3 is finish.
        var strStatus = ""
        when (status) {
            1 -> strStatus = "待付款"
            2 -> strStatus = "进行中"
            3 -> strStatus = "已完成"
            4 -> strStatus = "已取消"
            5 -> strStatus = "已关闭"
        }
        // Codes outside 1 to 5 give an empty string, never null.
        return strStatus
    }
}
