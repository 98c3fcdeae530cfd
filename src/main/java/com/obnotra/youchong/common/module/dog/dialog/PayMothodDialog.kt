/*
 * Bottom dialog for choosing how to pay a given amount. The starting choice comes from the configs
 * already marked selected. Tapping an enabled item moves the selection, redraws the list and posts
 * the item on RxBus. The pay button hands the chosen id to the listener and dismisses, or shows a
 * toast when nothing is chosen. The caller's PayConfig objects are changed in place, so their
 * isSelected flags keep the last choice.
 */
package com.obnotra.youchong.common.module.dog.dialog

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.obnotra.youchong.R
import com.obnotra.youchong.common.binding.BindingType
import com.obnotra.youchong.common.binding.OnItemClickListener
import com.obnotra.youchong.common.module.dog.data.PayConfig
import com.obnotra.youchong.databinding.DialogPayMothodBinding
import com.obnotra.youchong.databinding.ItemPayTypeBinding
import ezy.app.rx.RxBus
import ezy.assist.dialog.BottomDialog
import ezy.assist.util.Dimen
import ezy.handy.extension.click
import ezy.handy.extension.toast
import ezy.ui.widget.recyclerview.adapter.SingleTypeAdapter
import ezy.ui.widget.recyclerview.decoration.HorizontalDividerItemDecoration

class PayMothodDialog(context: Context, money: String, list: List<PayConfig>, listener: OnSubmitListener)
    : BottomDialog(context) {

    interface OnSubmitListener {
        fun onSubmit(payType: String?)
    }

    /**
     * Id of the chosen config, or null until one is selected.
     */
    private var mPayType: String? = null

    init {
        val binding = DataBindingUtil.inflate<DialogPayMothodBinding>(layoutInflater, R.layout.dialog_pay_mothod, null, false)
        setDimAmount(0.7f)
        setView(binding.root)

        // If several configs are marked selected, the last one wins; if none are, mPayType stays
        // null and pay is refused until an item is tapped.
        for (config in list) {
            if (config.isSelected) {
                mPayType = config.id
            }
        }

        val type = BindingType.create(PayConfig::class.java, R.layout.item_pay_type)
        val adapter = SingleTypeAdapter(type)
        type.setOnItemClick(object : OnItemClickListener {
            override fun onItemClick(view: View, i: Int, l: Long) {
                val item = list[i]
                val itemBinding = DataBindingUtil.findBinding<ItemPayTypeBinding>(view)
                // Items whose status is false ignore taps, so the current selection stays as it
                // was.
                if (!item.status)
                    return
                for (config in list) {
                    // This keeps the clicked view's lytMethod enabled state in line with the
                    // clicked item's own status.
                    itemBinding!!.lytMethod.isEnabled = item.status
                    // Every flag is cleared before the clicked item is marked, which leaves
                    // exactly one item selected.
                    config.isSelected = false
                }
                item.isSelected = true
                mPayType = item.id
                // Rebinds all rows so the cleared flags and the new selection are both drawn.
                adapter.notifyDataSetChanged()

                // Other RxBus subscribers receive the clicked PayConfig itself.
                RxBus.post(item)
            }
        })

        val params = binding.list.layoutParams as ViewGroup.MarginLayoutParams
        // Sets 20dp left and right margins on the list and zero top and bottom margins.
        params.setMargins(Dimen.dp2px(20f), 0, Dimen.dp2px(20f), 0)
        binding.list.layoutParams = params
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
        binding.list.addItemDecoration(HorizontalDividerItemDecoration.Builder(context)
                .drawable(R.drawable.divider)
                .margin(Dimen.dp2px(10f), Dimen.dp2px(10f))
                .build())
        adapter.items = list

        binding.payMoney = money
        binding.btnPay click {
            // isEmpty treats both a null id and an empty id as no choice.
            if (!TextUtils.isEmpty(mPayType)) {
                listener.onSubmit(mPayType)
                dismiss()
            } else {
                context.toast("请选择支付类型")
            }
        }
        binding.btnClose click { dismiss() }
    }
}
