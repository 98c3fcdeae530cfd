package com.obnotra.youchong.common.widget.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Center-crops an image and rounds its corners with [radius] pixels; corners passed as true to
 * [setExceptCorner] stay square.
 */
class CornerTransform(context: Context, private val radius: Float) : BitmapTransformation() {

    private var except = booleanArrayOf(false, false, false, false)

    /** Corners in the order top left, top right, bottom left, bottom right. */
    fun setExceptCorner(leftTop: Boolean, rightTop: Boolean, leftBottom: Boolean, rightBottom: Boolean) {
        except = booleanArrayOf(leftTop, rightTop, leftBottom, rightBottom)
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        val result = pool.get(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val w = source.width.toFloat()
        val h = source.height.toFloat()
        canvas.drawRoundRect(RectF(0f, 0f, w, h), radius, radius, paint)
        // Square off the excepted corners by painting plain rectangles over them.
        val squares = arrayOf(RectF(0f, 0f, radius, radius), RectF(w - radius, 0f, w, radius),
                RectF(0f, h - radius, radius, h), RectF(w - radius, h - radius, w, h))
        squares.forEachIndexed { i, rect -> if (except[i]) canvas.drawRect(rect, paint) }
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("CornerTransform$radius${except.joinToString()}".toByteArray())
    }
}
