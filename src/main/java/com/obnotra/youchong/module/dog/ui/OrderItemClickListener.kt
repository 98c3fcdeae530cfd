/*
 * Handles clicks on order rows by reading the bound ReplaceWalkDogListInfo from the clicked view's
 * binding and passing its orderId along with the "order/detail" path. The listener holds no state,
 * so one shared instance serves every list.
 */
package com.obnotra.youchong.module.dog.ui

import android.databinding.DataBindingUtil
import android.view.View
import com.obnotra.youchong.common.binding.ItemClickListener
import com.obnotra.youchong.databinding.ReplaceWalkDogItemBinding
import com.obnotra.youchong.module.dog.data.ReplaceWalkDogListInfo
import ezy.handy.extension.put
import ezy.router.Router

class OrderItemClickListener : ItemClickListener {
    override fun onItemClick(view: View?, position: Int, id: Long) {
        DataBindingUtil.findBinding<ReplaceWalkDogItemBinding>(view!!)?.run {
            val info = item as ReplaceWalkDogListInfo
            Router.of("order/detail").extras {
                put("orderId", info.orderId)
            }.go(view.context)
        }
    }

    companion object {
        val instance = OrderItemClickListener()
    }
}
