/*
 * Holds one walk-dog order's full detail, including both parties' contact fields and its dogs, and
 * picks a status badge image through the shared application context.
 */
package com.obnotra.youchong.module.mine.data

import android.graphics.drawable.Drawable
import com.obnotra.youchong.AppContextHolder
import com.obnotra.youchong.R
import com.obnotra.youchong.module.dog.data.MineDogListInfo

data class MineWalkDogOrderDetailInfo(
    val orderId: String, // 主订单号
    val type: Int,
    val title: String, // 标题
    val desc: String, // 描述信息
    val address: String,
    val latitude: String,
    val longitude: String,
    val time: String,
    val status: Int, // 0待付款 1待接单 2待进行 3进行中 4待确认 5已完成 6退款中 7已取消 8已关闭
    val isEvaluate: Boolean, // 是否评价
    val receiveTimestamp: Long, // 接单时间戳
    val amount: String, // 金额
    val recipient: String, // 受邀人
    val initiator: String, // 发起人
    val recipientImg: String, // 受邀人头像
    val initiatorImg: String, // 发起人头像
    val recipientPhone: String,
    val initiatorPhone: String,
    val recipientIM: String,
    val initiatorIM: String,
    val dogs: List<MineDogListInfo>
) {
    /**
     * Reads the status argument rather than the status field, so callers must pass the code in;
     * only codes 5, 7 and 8 are matched by name.
     */
    fun getDrawable(status: Int): Drawable {
        return when (status) {
            5 -> {
                // The !! throws a NullPointerException if the resource lookup returns null.
                AppContextHolder.context.getDrawable(R.drawable.mine_walkdog_order_finish)!!
            }
            7 -> {
                AppContextHolder.context.getDrawable(R.drawable.mine_walkdog_order_cancel)!!
            }
            8 -> {
                AppContextHolder.context.getDrawable(R.drawable.mine_walkdog_order_close)!!
            }
            else -> {
                AppContextHolder.context.getDrawable(R.drawable.mine_walkdog_order_close)!!
            }
        }
    }
}
