/*
 * Computes a Glide GifDrawable's play time by reaching its GifDecoder through reflection and
 * summing the frame delays. Results are cached, weakly keyed by drawable.
 */
package com.obnotra.youchong.common.util

import com.bumptech.glide.gifdecoder.GifDecoder
import com.bumptech.glide.load.resource.gif.GifDrawable
import java.util.WeakHashMap

object GifUtil {

    /**
     * 使用弱引用缓存时长
     */
    private val durationCache = WeakHashMap<GifDrawable?, Int>()

    /**
     * 计算gif播放时长
     */
    operator fun get(resource: GifDrawable?): Int = durationCache[resource] ?: getGifDuration(resource)

    private fun getGifDuration(resource: GifDrawable?): Int {
        return try {
            // Reads Glide's private frameLoader and gifDecoder fields. A missing field or a null
            // resource fails the cast and is rethrown below as IllegalStateException.
            val gifDecoder = resource?.constantState?.javaClass?.let { clazz ->
                clazz.getDeclaredField("frameLoader").apply { isAccessible = true }.get(resource.constantState)?.let { frameLoader ->
                    frameLoader.javaClass.getDeclaredField("gifDecoder").apply { isAccessible = true }.get(frameLoader)
                }

            } as GifDecoder

            gifDecoder.run {
                (0 until frameCount).sumBy { getDelay(it) }
            }
        } catch (e: Exception) {
            throw IllegalStateException(e.toString())
        }.apply {
            // Runs only on success, since the catch always throws.
            durationCache[resource] = this

        }
    }


}
