/*
 * Shows a full-screen, dimmed dialog that previews a bitmap with rounded corners and offers two
 * share targets, WeChat friends and WeChat Moments. The constructor inflates the layout, loads the
 * preview and wires the cancel button. show(image) compresses its own argument into a temp file,
 * wires both share buttons to that file and then displays the dialog. So the preview comes from
 * the constructor's bitmap, while the shared file comes from show's argument. The share buttons
 * only get handlers once show(image) has run.
 */
package com.obnotra.youchong.common.module.dog.dialog

import android.app.Activity
import android.databinding.DataBindingUtil
import android.graphics.Bitmap
import android.view.ViewGroup
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.obnotra.youchong.R
import com.obnotra.youchong.common.util.ImageUtil
import com.obnotra.youchong.common.util.Utils
import com.obnotra.youchong.databinding.DialogWalkdogShareBinding
import ezy.assist.dialog.CustomDialog
import ezy.handy.extension.click
import ezy.handy.extension.dp2px
import ezy.handy.extension.toast
import ezy.sdk3rd.social.ShareSDK
import ezy.sdk3rd.social.share.media.MoImage
import java.io.File

/**
 * 遛狗分享dialog
 */
class WalkdogShareDialog(val activity: Activity, bitmap: Bitmap) : CustomDialog(activity) {

    private val mBinding: DialogWalkdogShareBinding

    init {
        // Both the decor view params and the window layout are set to MATCH_PARENT, so the dialog
        // covers the whole screen.
        window.decorView.layoutParams = WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setDimAmount(0.5f)//设置昏暗度为0.5
        setCanceledOnTouchOutside(false)//外部点击无效
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_walkdog_share, null, false)
        setView(mBinding.root)
        // The 10dp radius is turned into pixels for the current display, and Glide neither reads
        // nor writes its memory cache for this load.
        val options = RequestOptions().transform(RoundedCorners(activity.dp2px(10f))).skipMemoryCache(true)
        Glide.with(activity).load(bitmap).apply(options).into(mBinding.imageShareBitmap)
        //取消点击
        mBinding.btnCancel.click {
            dismiss()
        }
    }

    fun show(image: Bitmap) {
        // Each call writes to the same share.jpeg name in the temp dir, so a later call overwrites
        // the file an earlier one produced.
        val file = File(Utils.getTempDir(context), "share.jpeg")
        // The target size is 300 * 1024 = 307200 bytes.
        ImageUtil.compressCircularly(image, file, 300 * 1024)//压缩图片
        //微信好友点击
        mBinding.btnWxsession.click {
            ShareSDK.make(activity, MoImage(file)).share("wxsession") {
                context.toast("分享成功")
            }
            // The dialog closes right after the share starts, so the success toast may appear
            // after the dialog is gone.
            dismiss()
        }
        //微信朋友圈点击
        mBinding.btnWxtimeline.click {
            ShareSDK.make(activity, MoImage(file)).share("wxtimeline") {
                context.toast("分享成功")
            }
            dismiss()
        }
        show()
    }
}
