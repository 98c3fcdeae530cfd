/*
 * Dialog for opening a treasure box at given coordinates. Pressing open sends lat and lont to the
 * walkDog API, switches the layout to its opened state with the returned data, and reports the
 * reward to a listener. Callers should use show(listener) so the listener is set before opening;
 * with plain show() it stays null and the reward is only displayed.
 */
package com.obnotra.youchong.common.module.dog.dialog

import android.content.Context
import android.databinding.DataBindingUtil
import com.obnotra.youchong.R
import com.obnotra.youchong.common.module.dog.api.walkDog
import com.obnotra.youchong.databinding.DialogOpenBoxBinding
import com.evdavo.hive.common.net.MyFilter
import ezy.app.net.API
import ezy.app.rx.lifecycle
import ezy.assist.dialog.CustomDialog
import ezy.handy.extension.click

class OpenBoxDialog(context: Context, lat: String, lont: String) : CustomDialog(context) {

    private var mBinding : DialogOpenBoxBinding

    private var mListener : OnOpenListener? = null

    interface OnOpenListener {
        fun onOpen(power: Double, coin: Double)
    }

    init {
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_open_box, null, false)
        setDimAmount(0.7f)
        setView(mBinding.root)
        mBinding.box = R.mipmap.treasure_box
        mBinding.btnOpen click { open(lat, lont) }
        mBinding.btnConfirm click { dismiss() }
    }

    private fun open(lat: String, lont: String) {
        API.walkDog().walkdogOpenBox(lat, lont)
                .filter(MyFilter.filter)
                .lifecycle()
                .subscribe {
                    mBinding.isOpen = true
                    mBinding.info = it.data
                    // The binding is updated before the listener check, so the opened state shows
                    // even when no listener was given.
                    if (mListener != null) {
                        // Type 1 reports value as coin and type 2 as power; any other type reports
                        // zero for both, so type 2 with value 5.0 calls onOpen(5.0, 0.0).
                        if (it.data.type == 1) {
                            mListener!!.onOpen(0.0, it.data.value)
                        } else if (it.data.type == 2) {
                            mListener!!.onOpen(it.data.value, 0.0)
                        } else {
                            mListener!!.onOpen(0.0, 0.0)
                        }
                    }
                }
    }

    fun show(listener: OnOpenListener) {
        mListener = listener
        show()
    }
}
