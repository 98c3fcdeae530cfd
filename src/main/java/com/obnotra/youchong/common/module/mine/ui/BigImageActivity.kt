/*
 * Shows one image at full size: reads its address from the "image_url" extra, binds it to the
 * layout and loads it into the photo view with Glide.
 */
package com.obnotra.youchong.common.module.mine.ui

import android.os.Bundle
import com.bumptech.glide.Glide
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.databinding.ActivityBigImageBinding

/**
 * 查看大图
 */
class BigImageActivity : BaseBindingActivity<ActivityBigImageBinding>() {

    override val layoutId: Int
        get() = R.layout.activity_big_image

    /**
     * Falls back to an empty string when the extra is missing, so the binding and Glide receive a
     * non-null value.
     */
    private val mUrl: String by lazy {
        intent.getStringExtra("image_url") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.url = mUrl
        Glide.with(this)
            .load(mUrl)
            .into(mBinding.photoViewDog)
    }

}
