/*
 * Bottom dialog that asks the walkDog API for another dog's details by id as soon as it is
 * constructed, then binds the returned data into its layout; the close button dismisses it.
 */
package com.obnotra.youchong.common.module.dog.dialog

import android.content.Context
import android.databinding.DataBindingUtil
import com.obnotra.youchong.R
import com.obnotra.youchong.common.module.dog.api.walkDog
import com.obnotra.youchong.databinding.DialogMapDogDetailBinding
import com.evdavo.hive.common.net.MyFilter
import ezy.app.net.API
import ezy.app.rx.lifecycle
import ezy.assist.dialog.BottomDialog
import ezy.handy.extension.click

class MapDogDetailDialog(context: Context, id: String) : BottomDialog(context) {

    private val mBinding : DialogMapDogDetailBinding

    init {
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_map_dog_detail, null, false)
        setDimAmount(0.7f)
        setView(mBinding.root)

        mBinding.btnClose click { dismiss() }

        // The request starts in init, so each new dialog fetches once, even before show is called.
        getData(id)
    }

    private fun getData(id: String) {
        API.walkDog().walkdogOtherDog(id)
                .filter(MyFilter.filter)
                .lifecycle()
                .subscribe {
                    // Only responses that pass MyFilter.filter reach this point; otherwise info
                    // stays unset and the layout shows no data.
                    mBinding.info = it.data
                }
    }
}
