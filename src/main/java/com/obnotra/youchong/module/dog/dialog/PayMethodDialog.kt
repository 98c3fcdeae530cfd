/*
 * Shows a bottom sheet that lists payment options beside the amount, lets the user pick one and
 * reports its id. The PayConfig items are changed in place: their isSelected flags drive the rows,
 * and selectedId follows the chosen item so the pay button can pass it to PayMethodListener. A tap
 * on an item also posts that item on EventBus, but the final choice reaches the listener only when
 * the pay button is pressed.
 */
package com.obnotra.youchong.module.dog.dialog

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.obnotra.youchong.R
import com.obnotra.youchong.common.binding.BindingType
import com.obnotra.youchong.common.binding.ItemClickListener
import com.obnotra.youchong.databinding.PayDialogBinding
import com.obnotra.youchong.databinding.PayMethodItemBinding
import com.obnotra.youchong.common.module.dog.data.PayConfig
import ezy.app.rx.EventBus
import ezy.assist.dialog.BottomDialog
import ezy.assist.util.Dimen
import ezy.handy.extension.click
import ezy.handy.extension.toast
import ezy.ui.widget.recyclerview.adapter.SingleTypeAdapter
import ezy.ui.widget.recyclerview.decoration.HorizontalDividerItemDecoration

class PayMethodDialog(context: Context, money: String, list: List<PayConfig>, listener: PayMethodListener)
    : BottomDialog(context) {

    /**
     * Id of the chosen option. It stays null until an item is preselected or tapped, and the pay
     * button will not go on while it is null or empty.
     */
    private var selectedId: String? = null

    init {
        val binding = DataBindingUtil.inflate<PayDialogBinding>(layoutInflater, R.layout.dialog_pay_mothod, null, false)

        setBackgroundDim(0.7f)
        setContent(binding.root)

        // Preselects from the incoming flags. If several items are marked, the last one in list
        // order wins.
        for (item in list) {
            if (item.isSelected) {
                selectedId = item.id
            }
        }

        val itemType = BindingType.create(PayConfig::class.java, R.layout.item_pay_type)
        val adapter = SingleTypeAdapter<PayConfig>(itemType)
        itemType.setOnItemClick(object : ItemClickListener {
            override fun onItemClick(itemView: View?, position: Int, id: Long) {
                val pay = list[position]
                val payBinding = DataBindingUtil.getBinding<PayMethodItemBinding>(itemView!!)
                // Only items whose status is exactly true can be chosen, so false or null makes
                // the tap do nothing. Every flag is cleared first so that just one item is
                // selected before the whole list is redrawn.
                if (pay.status == true) {
                    for (tmp in list) {
                        payBinding!!.rootLayout.isEnabled = pay.status == true
                        tmp.isSelected = false
                    }
                    pay.isSelected = true
                    selectedId = pay.id
                    adapter.notifyDataSetChanged()
                    EventBus.post(pay)
                }
            }
        })

        val params = binding.list.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(Dimen.dp2px(20f), 0, Dimen.dp2px(20f), 0)
        binding.list.setLayoutParams(params)

        binding.list.setLayoutManager(LinearLayoutManager(context))
        binding.list.setAdapter(adapter)
        binding.list.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(context)
                        .drawable(R.drawable.divider)
                        .margin(Dimen.dp2px(10f), Dimen.dp2px(10f))
                        .build())
        adapter.setItems(list)

        binding.setPrice(money)

        // The dialog closes only after it reports a selection. Otherwise it stays open and shows a
        // toast asking for a payment type.
        binding.payButton.click {
            if (!TextUtils.isEmpty(selectedId)) {
                listener.onSelected(selectedId)
                dismiss()
            } else {
                context.toast("请选择支付类型")
            }
        }

        binding.closeButton.click {
            dismiss()
        }
    }

    interface PayMethodListener {
        fun onSelected(id: String?)
    }
}
