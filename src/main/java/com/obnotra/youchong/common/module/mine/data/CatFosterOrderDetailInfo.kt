/*
 * Holds the fields of one cat foster order detail, including its payment configurations, and maps
 * a numeric order status to a badge drawable loaded through the context held by Launcher.
 */
package com.obnotra.youchong.common.module.mine.data

import android.graphics.drawable.Drawable

import com.obnotra.youchong.Launcher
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
    val methods:List<PayConfig>
){
    /**
     * Reads the status argument, not the status property, so callers pass the code themselves; for
     * example, 3 yields the finish badge and 4 the cancel badge.
     */
    fun getDrawable(status:Int): Drawable{
        when(status){
            3->{
                return Launcher.context.getDrawable(R.drawable.mine_walkdog_order_finish)
            }
            4->{
                return Launcher.context.getDrawable(R.drawable.mine_walkdog_order_cancel)
            }
            // Status 5 and every unlisted code, including 1 and 2, share the close badge.
            5->{
                return Launcher.context.getDrawable(R.drawable.mine_walkdog_order_close)
            }
            else->{
            return Launcher.context.getDrawable(R.drawable.mine_walkdog_order_close)
            }
        }
    }

}
