/*
 * Holds one order's details as strings, plus an integer status code.
 */
package com.obnotra.youchong.module.mine.data

data class CatOrderInfo(
    val status: Int,
    val shopName: String,
    val shopId: String,
    val name: String,
    val time: String,
    val amount: String,
    val orderId: String
) {
    /**
     * Reads its argument rather than the status field, labelling codes 1 to 5 and returning "--"
     * for any other value.
     */
    fun statusText(status: Int): String {
        return when(status) {
            1 -> "代付款"
            2 -> "进行中"
            3 -> "已完成"
            4 -> "已取消"
            5 -> "已关闭"
            else -> "--"
        }
    }
}
