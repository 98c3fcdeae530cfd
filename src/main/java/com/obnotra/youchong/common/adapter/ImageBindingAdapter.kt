package com.obnotra.youchong.common.adapter

import android.databinding.BindingAdapter
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.obnotra.youchong.R
import com.obnotra.youchong.common.widget.transformation.RoundTransformation
import ezy.handy.util.DimenUtil

object ImageBindingAdapter {
    @JvmStatic
    @BindingAdapter("android:src")
    fun loadImage(view: ImageView, url: String?) {
        val options =
            RequestOptions().diskCacheStrategy(DiskCacheStrategy.c)
        Glide
            .with(view.getContext())
            .load(url)
            .apply(options)
            .into(view)
    }

    @JvmStatic
    @BindingAdapter("circleAvatar")
    fun loadCircleAvatar(view: ImageView, url: String?) {
        val options =
            RequestOptions().i()
                .diskCacheStrategy(DiskCacheStrategy.c)
        Glide
            .with(view.getContext())
            .load(url)
            .apply(options)
            .into(view)
    }

    /**
     * The extra call on the request builder before load switches it to GIF decoding; without it
     * only the first frame shows.
     */
    @JvmStatic
    @BindingAdapter("gifImage")
    fun loadGif(view: ImageView, url: String?) {
        val options =
            RequestOptions().diskCacheStrategy(DiskCacheStrategy.c)
        Glide
            .with(view.getContext())
            .d()
            .load(url)
            .apply(options)
            .into(view)
    }

    /**
     * The corners argument is the image URL; rounding uses a fixed 10dp radius.
     */
    @JvmStatic
    @BindingAdapter("topRoundImage")
    fun loadTopRoundImage(view: ImageView, corners: String?) {
        val roundTransformation = RoundTransformation(
            view.context,
            DimenUtil.dp2pxFloat(view.context, 10F)
        )
        // Only two of the four borders are rounded, per the flags passed here.
        roundTransformation.setRoundingBorders(false, false, true, true)
        val options =
            RequestOptions().a(roundTransformation).b(true)
                .diskCacheStrategy(DiskCacheStrategy.c)
        Glide
            .with(view.getContext())
            .load(corners)
            .apply(options)
            .into(view)
    }

    /**
     * Center-crops before rounding with a 5dp radius, so corners follow the cropped bounds; the
     * launcher icon is used for both placeholder slots.
     */
    @JvmStatic
    @BindingAdapter("roundImage")
    fun loadRoundImage(view: ImageView, corners: String?) {
        val options =
            RequestOptions().j()
                .a(
                    CenterCrop(),
                    RoundedCorners(DimenUtil.dp2px(view.context, 5F))
                )
                .a(R.mipmap.ic_launcher)
                .b(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.c)
        Glide
            .with(view.getContext())
            .load(corners)
            .apply(options)
            .into(view)
    }
}
