/*
 * Opens a treasure box at the given latitude and longitude strings when the unselected button is
 * tapped. The server's answer switches the binding to its selected state and shows the box info.
 * The reward reaches the listener, which only showWithListener sets; plain show() opens boxes
 * without notifying anyone. The selected button only dismisses the dialog.
 */
package com.obnotra.youchong.module.dog.dialog

import android.content.Context
import android.databinding.DataBindingUtil
import com.evdavo.hive.common.net.MyFilter
import com.obnotra.youchong.R
import com.obnotra.youchong.databinding.TreasureBoxBinding
import com.obnotra.youchong.common.module.dog.api.walkDog
import ezy.app.net.API
import ezy.app.rx.observeOnMainSafely
import ezy.assist.dialog.CustomDialog
import ezy.handy.extension.click

class TreasureBoxDialog(context: Context, lat: String, lont: String) : CustomDialog(context) {
    private val binding: TreasureBoxBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_open_box, null, false)
    private var listener: TreasureBoxListener? = null

    init {
        setBackgroundDim(0.7f)
        setContent(binding.root)
        binding.setPosition(R.mipmap.treasure_box)
        binding.unselectedButton.click { openBox(lat,lont) }
        binding.selectedButton.click { dismiss() }
    }

    private fun openBox(lat: String, lont: String) {
        API.walkDog().walkdogOpenBox(lat, lont).filter(MyFilter.filter).observeOnMainSafely().subscribe { result ->
            binding.setSelected(true)
            binding.setTreasureBoxInfo(result.data)
            // Type 1 sends value as macaron and type 2 sends it as coin; any other type reports
            // zero for both. For example, type 2 with value 5.0 calls onBoxReward(5.0, 0.0).
            listener?.run {
                if (result.data.type == 1) {
                    onBoxReward(0.0, result.data.value)
                } else if (result.data.type == 2) {
                    onBoxReward(result.data.value, 0.0)
                } else {
                    onBoxReward(0.0, 0.0)
                }
            }
        }
    }

    fun showWithListener(listener: TreasureBoxListener) {
        this.listener = listener
        show()
    }

    interface TreasureBoxListener {
        /**
         * Coin comes first and macaron second, and at least one of them is always 0.0.
         */
        fun onBoxReward(coin: Double, macaron: Double)
    }
}
