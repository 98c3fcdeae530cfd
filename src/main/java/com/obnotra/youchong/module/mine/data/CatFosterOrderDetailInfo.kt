/*
 * Holds one order's details: text fields, a vaccination flag and count, an integer status and a
 * PayConfig list. It also maps a status code to an icon through AppContextHolder.context, which
 * must be set before the call.
 */
package com.obnotra.youchong.module.mine.data

import android.graphics.drawable.Drawable
import com.obnotra.youchong.AppContextHolder
import com.obnotra.youchong.R
import com.obnotra.youchong.common.module.dog.data.PayConfig

data class CatFosterOrderDetailInfo(
    val orderId: String,
    val name: String,
    val category: String,
    val age: String,
    val status: Int,
    val vaccinate: Boolean,
    val vaccinateCount: Int,
    val time: String,
    val userName: String,
    val userPhone: String,
    val amount: String,
    val methods: List<PayConfig>

) {


    /**
     * Uses the argument, not the status field: 3 gives the finish icon, 4 the cancel icon, and 5
     * or any other code the close icon. The !! throws on a null lookup.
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

}
