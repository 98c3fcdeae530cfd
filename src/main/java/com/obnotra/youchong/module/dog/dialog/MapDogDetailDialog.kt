package com.obnotra.youchong.module.dog.dialog

import android.content.Context
import android.databinding.DataBindingUtil
import com.a.a.a.a.a.MyFilter
import com.obnotra.youchong.R
import com.obnotra.youchong.databinding.MapDogDetailBinding
import com.obnotra.youchong.common.module.dog.api.walkDog
import ezy.app.session.API
import ezy.app.rx.a
import ezy.handy.b.a

/**
 * Shows another user's dog, looked up by id.
 */
class MapDogDetailDialog(context: Context, id: String) : ezy.assist.c.a(context) {
    private val binding: MapDogDetailBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_map_dog_detail, null, false)

    init {
        a(0.7f)
        a(binding.root)

        binding.btnClose.a { dismiss() }

        // The request starts from the constructor, so it runs once per dialog instance, even if
        // the dialog is never shown.
        loadDetail(id)
    }

    private fun loadDetail(id: String) {
        // Only results that pass the filter reach the binding; the dialog is not closed on
        // failure.
        API.walkDog().walkdogOther(id).filter(MyFilter.getFilter()).a().subscribe { result ->
            binding.dogDetail = result.data
        }
    }
}
