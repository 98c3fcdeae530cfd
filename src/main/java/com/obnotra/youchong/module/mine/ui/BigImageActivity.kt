/*
 * Full-screen view of one image: the URL from the "image_url" extra is bound to the layout and
 * loaded into the photo view with Glide.
 */
package com.obnotra.youchong.module.mine.ui

import android.os.Bundle
import com.bumptech.glide.Glide
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.databinding.DogPhotoBinding

class BigImageActivity : BaseBindingActivity<DogPhotoBinding>() {
    /**
     * Lazy, so the intent is read during onCreate. A missing extra yields an empty string rather
     * than null.
     */
    private val imageUrl: String by lazy { intent.getStringExtra("image_url") ?: "" }

    override fun getLayoutId(): Int = R.layout.activity_big_image

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.setData(imageUrl)

        Glide.with(this)
                .load(imageUrl)
                .into(mBinding.photoView)
    }
}
