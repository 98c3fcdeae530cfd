/*
 * Registers data-binding attributes that load a URL string into an ImageView through Glide. Each
 * one builds its RequestOptions, then runs the same with-load-apply-into chain; they differ only
 * in shape: plain, circle, GIF, top-rounded, or rounded with center crop.
 */
package com.obnotra.youchong.common.adapter

import android.databinding.BindingAdapter
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.obnotra.youchong.R
import com.obnotra.youchong.common.widget.image.CornerTransform
import ezy.handy.util.DimenUtil

object ImageBindingAdapter {
    @JvmStatic
    @BindingAdapter("android:src")
    fun loadImage(view: ImageView, url: String?) {
        // DATA writes the fetched source bytes to disk before decoding, so later loads decode
        // again from that copy.
        val options =
            RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)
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
            RequestOptions().circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
        Glide
            .with(view.getContext())
            .load(url)
            .apply(options)
            .into(view)
    }

    @JvmStatic
    @BindingAdapter("gifImage")
    fun loadGif(view: ImageView, url: String?) {
        val options =
            RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)
        // asGif makes Glide decode the source as an animated GIF, so a URL that is not a GIF fails
        // to load.
        Glide
            .with(view.getContext())
            .asGif()
            .load(url)
            .apply(options)
            .into(view)
    }

    @JvmStatic
    @BindingAdapter("topRoundImage")
    fun loadTopRoundImage(view: ImageView, corners: String?) {
        // The radius is 10dp converted to pixels, so it scales with density; for example, it is
        // 30px on a 3.0 density screen.
        val roundTransformation = CornerTransform(
            view.context,
            DimenUtil.dp2pxFloat(view.context, 10F)
        )
        // The bottom two corners are left square, per the flags passed here.
        roundTransformation.setExceptCorner(false, false, true, true)
        // skipMemoryCache keeps this rounded result out of memory, so every bind decodes it again
        // from disk.
        val options =
            RequestOptions().transform(roundTransformation).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
        Glide
            .with(view.getContext())
            .load(corners)
            .apply(options)
            .into(view)
    }

    @JvmStatic
    @BindingAdapter("roundImage")
    fun loadRoundImage(view: ImageView, corners: String?) {
        // CenterCrop runs before RoundedCorners, so the 5dp radius is cut on the cropped image;
        // the launcher icon shows while loading and on failure.
        val options =
            RequestOptions().dontAnimate()
                .transforms(
                    CenterCrop(),
                    RoundedCorners(DimenUtil.dp2px(view.context, 5F))
                )
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
        Glide
            .with(view.getContext())
            .load(corners)
            .apply(options)
            .into(view)
    }
}
