/*
 * Binds the stvSubText attribute to a SubTextView and leaves the current sub text unchanged when
 * the bound value is null.
 */
package com.obnotra.youchong.common.adapter

import android.databinding.BindingAdapter
import ezy.ui.veiw.SubTextView

object SubTextBindingAdapter {
    @BindingAdapter("stvSubText")
    @JvmStatic
    fun bindSubText(view: SubTextView, text: String?) {
        if(null != text){
            view.setSubText(text)
        }
    }
}
