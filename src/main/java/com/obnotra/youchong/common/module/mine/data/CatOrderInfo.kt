/*
 * Holds a cat order summary and turns a numeric order status into a Chinese display label.
 */
package com.obnotra.youchong.common.module.mine.data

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
     * Codes 1 through 5 each map to a fixed label, and any other code, such as 0 or 6, returns
     * "--".
     */
    fun statusText(status:Int): String {
        when(status){
            1->{
                return "代付款"
            }
            2->{
                return "进行中"
            }
            3->{
                return "已完成"
            }
            4->{
                return "已取消"
            }
            5->{
                return "已关闭"
            }
            else->{
                return "--"
            }
        }
    }


}
