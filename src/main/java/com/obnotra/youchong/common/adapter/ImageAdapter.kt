/*
 * Data-binding adapters that load images into ImageView through Glide, choosing placeholder, error
 * image, cropping or corner rounding by which XML attribute is bound. Every Glide path uses
 * DiskCacheStrategy.DATA, so the original downloaded data is cached on disk and transformations
 * run again on each load. The roundAvatar and CornerTransform variants also skip the memory cache,
 * so every bind decodes again. Data binding tells the overloads named adapt apart by their
 * attribute set and the type of src.
 */
package com.obnotra.youchong.common.adapter

import android.annotation.SuppressLint
import android.databinding.BindingAdapter
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.transition.Transition
import com.obnotra.youchong.R
import com.obnotra.youchong.common.util.Mipmap
import com.obnotra.youchong.common.widget.image.CornerTransform
import com.obnotra.youchong.common.widget.image.GlideCircleWithBorder
import ezy.handy.extension.dp2px

@SuppressLint("CheckResult")
object ImageAdapter {
    /**
     * Used when android:src, placeholder and error are all set. The placeholder shows while
     * loading, and the error image shows if the load fails.
     */
    @JvmStatic
    @BindingAdapter("android:src", "placeholder", "error")
    fun adapt(view: ImageView, src: String?, placeholder: Int, error: Int) {
        val options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(placeholder)
                .error(error)
        Glide.with(view.context)
                .load(src)
                .apply(options)
                .into(view)
    }

    /**
     * With no error attribute, the placeholder doubles as the error image, so a failed load looks
     * the same as one still in progress.
     */
    @JvmStatic
    @BindingAdapter("android:src", "placeholder")
    fun adapt(view: ImageView, src: String?, placeholder: Int) {
        val options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(placeholder)
                .error(placeholder)
        Glide.with(view.context)
                .load(src)
                .apply(options)
                .into(view)
    }

    @JvmStatic
    @BindingAdapter("android:src")
    fun adapt(view: ImageView, src: String?) {
        val options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
        Glide.with(view.context)
                .load(src)
                .apply(options)
                .into(view)
    }

    /**
     * An Int src is a resource id set directly without Glide, so it shows at once and takes none
     * of the caching options above.
     */
    @JvmStatic
    @BindingAdapter("android:src")
    fun adapt(view: ImageView, src: Int) {
        view.setImageResource(src)
    }

    /**
     * The image is downsampled with Mipmap.XXHDPI, then the view is resized to the drawable's
     * intrinsic size. For example, a drawable reporting 300 by 200 makes the layout 300 by 200 px.
     * The view must already have layout params.
     */
    @JvmStatic
    @BindingAdapter("autoSizeSrc")
    fun adapt_autoSize(view: ImageView, src: String?) {
        val options = RequestOptions().dontAnimate().downsample(Mipmap.XXHDPI).diskCacheStrategy(DiskCacheStrategy.DATA)

        Glide.with(view.context)
                .load(src)
                .apply(options)
                .into(object : ViewTarget<ImageView, Drawable>(view) {
                    // Overriding onResourceReady replaces the default placing of the drawable, so
                    // both the layout size and the image are set here and the transition goes
                    // unused.
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        val lp = view.layoutParams
                        lp.width = resource.intrinsicWidth
                        lp.height = resource.intrinsicHeight
                        view.layoutParams = lp
                        view.setImageDrawable(resource)
                    }
                })
    }

    @JvmStatic
    @BindingAdapter("circleAvatar")
    fun adapt_circleAvatar(view: ImageView, src: String?) {
        val options = RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.DATA)
        Glide.with(view.context).load(src).apply(options).into(view)
    }
    /**
     * asGif decodes the source only as an animated GIF, so a still image URL fails to load here.
     */
    @JvmStatic
    @BindingAdapter("gifImage")
    fun gifImage(view: ImageView, src: String?){
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)
        Glide.with(view.context)
            .asGif()
            .load(src).apply(options).into(view)
    }
    /**
     * Produces a circular image with a border drawn by GlideCircleWithBorder in the white color
     * resource.
     */
    @JvmStatic
    @BindingAdapter("circleAvatarStroke")
    fun adapt_circleAvatarStroke(view: ImageView, src: String?) {
        val context = view.context
        val options = RequestOptions().circleCrop().centerInside().transform(GlideCircleWithBorder(context, 1f, context.resources.getColor(R.color.white))).diskCacheStrategy(DiskCacheStrategy.DATA)
        Glide.with(context).load(src).apply(options).into(view)
    }
    /**
     * The 5 dp radius is converted to pixels for the current screen density before RoundedCorners
     * is built.
     */
    @JvmStatic
    @BindingAdapter("roundAvatar")
    fun adapt_roundAvatar(view: ImageView, src: String?) {
        val options = RequestOptions()
                .transform(RoundedCorners(dp2px(view.context, 5f)))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
        Glide.with(view.context).load(src).apply(options).into(view)
    }
    /**
     * Rounds with a 7 dp radius through CornerTransform. The four flags passed to setExceptCorner
     * pick the corners, and leftRoundImage passes the opposite pattern.
     */
    @JvmStatic
    @BindingAdapter("rightRoundImage")
    fun rightRoundImage(view: ImageView, src: String?) {
        val transform = CornerTransform(view.context, dp2px(view.context, 7f).toFloat())
        transform.setExceptCorner(true, false, true, false)
        val options = RequestOptions()
                .transform(transform)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
        Glide.with(view.context).load(src).apply(options).into(view)
    }
    @JvmStatic
    @BindingAdapter("leftRoundImage")
    fun leftRoundImage(view: ImageView, src: String?){
        val transform = CornerTransform(view.context, dp2px(view.context, 7f).toFloat())
        transform.setExceptCorner(false,true,false,true)
        val options = RequestOptions()
            .transform(transform)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
        Glide.with(view.context).load(src).apply(options).into(view)
    }
    /**
     * Uses the same CornerTransform approach with a larger 10 dp radius and the flags false,
     * false, true, true.
     */
    @JvmStatic
    @BindingAdapter("topRoundImage")
    fun topRoundImage(view: ImageView, src: String?){
        val transform = CornerTransform(view.context, dp2px(view.context, 10f).toFloat())
        transform.setExceptCorner(false,false,true,true)
        val options = RequestOptions()
            .transform(transform)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
        Glide.with(view.context).load(src).apply(options).into(view)
    }
    /**
     * Takes an already decoded, non-null Bitmap rather than a URL and applies the same transform
     * as topRoundImage.
     */
    @JvmStatic
    @BindingAdapter("topRoundImageDrawable")
    fun topRoundImageBitmap(view: ImageView, bitmap: Bitmap){
        val transform = CornerTransform(view.context, dp2px(view.context, 10f).toFloat())
        transform.setExceptCorner(false,false,true,true)
        val options = RequestOptions()
            .transform(transform)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
        Glide.with(view.context).load(bitmap).apply(options).into(view)
    }

    /**
     * CenterCrop runs before RoundedCorners, so the corners are cut on the cropped image that
     * fills the view. The launcher icon serves as both placeholder and error image.
     */
    @JvmStatic
    @BindingAdapter("roundImage")
    fun adapt_roundImage(view: ImageView, src: String?) {
        val options = RequestOptions()
                .dontAnimate()
                .transforms(CenterCrop(), RoundedCorners(dp2px(view.context, 5f)))
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
        Glide.with(view.context)
                .load(src)
                .apply(options)
                .into(view)
    }

}
