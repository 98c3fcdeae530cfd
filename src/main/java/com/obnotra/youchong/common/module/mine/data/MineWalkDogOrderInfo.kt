/*
 * Holds one walk-dog order's display fields and turns a numeric status code into label text and a
 * color value.
 */
package com.obnotra.youchong.common.module.mine.data

data class MineWalkDogOrderInfo(
    val status: Int,
    val title: String,
    val time: String,
    val amount: String,
    val orderId: String,
    val replaceNumber: String,
    val avatar: String,
    val address: String
) {
    /**
     * Maps the code passed in, which need not be the status property, to a label; any code outside
     * 0 to 8 gives "--".
     */
    fun statusText(status: Int): String {
        return when (status) {
            0 -> "待付款"
            1 -> "待接单"
            2 -> "待进行"
            3 -> "进行中"
            4 -> "待确认"
            5 -> "已完成"
            6 -> "退款中"
            7 -> "已取消"
            8 -> "已关闭"
            else -> "--"
        }
    }

    /**
     * The hex literals are Long ARGB values; toInt keeps their low 32 bits, so 0xFF999999 becomes
     * a negative Int that still has full alpha.
     */
    fun statusTextColor(status: Int): Int {
        return when (status) {
            0 -> 0xFFFC0840
            1, 2 -> 0xFF333333
            3 -> 0xFF00D29D
            4 -> 0xFFFFCB3D
            5, 6, 7, 8 -> 0xFF999999
            else -> 0xFF999999 // gray for others
        }.toInt()
    }
}
