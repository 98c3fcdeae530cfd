package com.obnotra.youchong.common.util

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy

/**
 * Downsampling used when loading pictures: decode no larger than the view needs.
 */
object Mipmap {

    @JvmField
    val XXHDPI: DownsampleStrategy = DownsampleStrategy.CENTER_INSIDE
}
