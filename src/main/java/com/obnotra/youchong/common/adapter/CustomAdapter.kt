/*
 * Data-binding adapters that fill TextView and SubTextView instances from model objects: an
 * empty-list icon, a Link row with a remotely loaded icon and an HTML description, and plain or
 * HTML subtext. Every method is static so generated binding code can call it when the matching XML
 * attribute is bound. None of them keeps state between calls.
 */
package com.obnotra.youchong.common.adapter

import android.annotation.SuppressLint
import android.databinding.BindingAdapter
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.text.Html
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.transition.Transition
import com.obnotra.youchong.R
import com.obnotra.youchong.common.model.Link
import com.obnotra.youchong.common.model.ListEmptyData
import com.obnotra.youchong.common.util.Mipmap
import com.tencent.bugly.beta.Beta
import ezy.ui.veiw.SubTextView

@SuppressLint("CheckResult")
object CustomAdapter {
    /**
     * A null item is ignored. An img of -1 leaves the compound drawables as they are, and an id
     * whose drawable cannot be resolved also returns early.
     */
    @JvmStatic
    @BindingAdapter("empty")
    fun adapt(view: TextView, item: ListEmptyData?) {
        if (item == null) {
            return
        }
        if (item.img != -1) {
            val drawable = ContextCompat.getDrawable(view.context, item.img)?: return
            // setCompoundDrawables draws nothing without bounds, so the drawable is first sized to
            // its intrinsic width and height.
            drawable.setBounds(0,0,drawable.intrinsicWidth,drawable.intrinsicHeight)
            view.setCompoundDrawables(null,drawable,null,null)
        }
    }

    @BindingAdapter("item")
    @JvmStatic
    fun adapt_item(view: SubTextView, link: Link?) {
        if (link == null)
            return
        val options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.placeholder_24dp)
                .downsample(Mipmap.XXHDPI)
        Glide.with(view.context).load(link.image)
            .apply(options).into(object : ViewTarget<SubTextView, Drawable>(view) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // Only the left slot is replaced with the loaded image; the top, right and bottom
                // drawables at indices 1 to 3 are read back and kept.
                val compoundDrawables = getView().compoundDrawables

                getView()
                    .setCompoundDrawablesWithIntrinsicBounds(resource, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3])
            }
        })
        view.setSubText(Html.fromHtml(link.desc))
        // The update link triggers an in-app upgrade check instead of navigation
        if (link.url != null && link.url!!.contains("user/update")) {
            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    Beta.checkUpgrade()
                }
            })
        }
    }
    /**
     * A null subtext keeps whatever subtext the view already shows.
     */
    @JvmStatic
    @BindingAdapter("stvSubText")
    fun adapt_item(view: SubTextView, subtext: String?) {
        subtext?.let {
            view.setSubText(subtext)
        }
    }

    @JvmStatic
    @BindingAdapter("stvSubText_html")
    fun adapt(view: SubTextView, value: String) {
        view.setSubText(Html.fromHtml(value))
    }

}
