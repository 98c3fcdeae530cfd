/*
 * Carries one row of a walk-dog order list and turns a numeric status into label text and a text
 * color; both helpers take the code as an argument instead of reading the status field.
 */
package com.obnotra.youchong.module.mine.data

data class MineWalkDogOrderInfo(
    val status: Int, // 0待付款 1待接单 2待进行 3进行中 4待确认 5已完成 6退款中 7已取消 8已关闭
    val title: String, // 标题
    val time: String, // 代遛时间
    val amount: String, // 钱数
    val orderId: String, // 订单号
    val replaceNumber: String, // 助手呼号
    val avatar: String, // 助手头像
    val address: String // 地址
) {
    /**
     * Codes 0 to 8 follow the meanings listed on the status field; anything else, such as -1 or 9,
     * shows "--".
     */
    fun statusText(status: Int): String {
        return when (status) {
            0 -> {
                "待付款"
            }
            1 -> {
                "待接单"
            }
            2 -> {
                "待进行"
            }
            3 -> {
                "进行中"
            }
            4 -> {
                "待确认"
            }
            5 -> {
                "已完成"
            }
            6 -> {
                "退款中"
            }
            7 -> {
                "已取消"
            }
            8 -> {
                "已关闭"
            }
            else -> {
                "--"
            }
        }
    }

    /**
     * The hex literals are Long ARGB values; .toInt() keeps the low 32 bits, so 0xFF999999 becomes
     * a negative Int with full alpha, the packed form Android color setters take.
     */
    fun statusTextColor(status: Int): Int {
        return when (status) {
            0 -> 0xFFFC0840
            1 -> 0xFF333333
            2 -> 0xFF333333
            3 -> 0xFF00D29D
            4 -> 0xFFFFCB3D
            // Codes 5 through 8 and unknown codes all share this one color.
            5 -> 0xFF999999
            6 -> 0xFF999999
            7 -> 0xFF999999
            8 -> 0xFF999999
            else -> 0xFF999999
        }.toInt()
    }
}
