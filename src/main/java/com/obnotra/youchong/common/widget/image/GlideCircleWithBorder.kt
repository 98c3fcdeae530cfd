/*
 * Glide transformation that crops to a circle with Glide's own helper and then strokes the ring
 * onto that same bitmap, so no second bitmap is taken from the pool. The disk cache key holds the
 * width and the color, so copies of one image with different borders are cached apart.
 */
package com.obnotra.youchong.common.widget.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Crops an image to a circle and draws a ring of [borderWidth] pixels in [borderColor] round it.
 */
class GlideCircleWithBorder(context: Context, private val borderWidth: Float, private val borderColor: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = borderWidth
        paint.color = borderColor
        val r = circle.width / 2f
        // A stroke is centered on its path, so a radius of r minus half the width keeps the whole
        // ring inside the bitmap. For example, width 100 and border 4 give radius 48, with the
        // ring covering 46 to 50.
        Canvas(circle).drawCircle(r, r, r - borderWidth / 2, paint)
        return circle
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("GlideCircleWithBorder$borderWidth$borderColor".toByteArray())
    }
}
