/*
 * Loads another dog's details by id as soon as the dialog is constructed and binds the result into
 * its layout. The close button only dismisses the dialog.
 */
package com.obnotra.youchong.module.dog.dialog

import android.content.Context
import android.databinding.DataBindingUtil
import com.evdavo.hive.common.net.MyFilter
import com.obnotra.youchong.R
import com.obnotra.youchong.databinding.MapDogDetailBinding
import com.obnotra.youchong.common.module.dog.api.walkDog
import ezy.app.net.API
import ezy.app.rx.observeOnMainSafely
import ezy.assist.dialog.CustomDialog
import ezy.handy.extension.click

class MapDogDetailDialog(context: Context, id: String) : CustomDialog(context) {
    private val binding: MapDogDetailBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_map_dog_detail, null, false)

    init {
        setBackgroundDim(0.7f)
        setContent(binding.root)

        binding.closeButton.click { dismiss() }

        loadDetail(id)
    }

    /**
     * The response passes MyFilter.filter and is delivered on the main thread through
     * observeOnMainSafely. The returned subscription is not stored, so dismissing does not stop
     * the binding update.
     */
    private fun loadDetail(id: String) {
        API.walkDog().walkdogOtherDog(id).filter(MyFilter.filter).observeOnMainSafely().subscribe { result ->
            binding.setDogDetail(result.data)
        }
    }
}
