/*
 * Shows a full-screen, dimmed dialog with a rounded preview of a bitmap, a cancel button and two
 * share buttons. The constructor draws the preview and wires cancel; showShare then writes a given
 * image to share.jpeg in the storage directory, binds both share buttons to that file and shows
 * the dialog. Each share result is toasted through shareCallback.
 */
package com.obnotra.youchong.module.dog.dialog

import android.app.Activity
import android.databinding.DataBindingUtil
import android.graphics.Bitmap
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.obnotra.youchong.R
import com.obnotra.youchong.common.util.BitmapCompressor
import com.obnotra.youchong.common.util.ViewHelper
import com.obnotra.youchong.databinding.ShareDialogBinding
import ezy.assist.dialog.CustomDialog
import ezy.handy.extension.dp2px
import ezy.handy.extension.click
import ezy.handy.extension.toast
import ezy.sdk3rd.social.ShareSDK
import ezy.sdk3rd.social.sdk.OnCallback
import ezy.sdk3rd.social.share.media.MoImage
import java.io.File

class ShareDialog(val activity: Activity, bitmap: Bitmap) : CustomDialog(activity) {
    private val binding: ShareDialogBinding
    init {
        // Decor view and window are both set to MATCH_PARENT so the dialog fills the screen;
        // window!! throws if there is no window.
        window!!.decorView.layoutParams = WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT)
        setBackgroundDim(0.5f)
        setCanceledOnTouchOutside(false)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_walkdog_share, null, false)
        setContent(binding.root)


        val options  : RequestOptions = RequestOptions()
                .transform(RoundedCorners(activity.dp2px(10f)))
                .skipMemoryCache(true)
        Glide.with(activity).load(bitmap).apply(options).into(binding.shareBitmapView)

        binding.cancelButton.click { dismiss() }

    }

    /** Toasts the share outcome: success, or the failure message the platform gave. */
    private val shareCallback = object : OnCallback<String> {
        override fun onStarted(activity: Activity) {}
        override fun onCompleted(activity: Activity) {}
        override fun onSucceed(activity: Activity, result: String) {
            activity.toast("分享成功")
        }
        override fun onFailed(activity: Activity, code: Int, message: String) {
            activity.toast("分享失败：$message")
        }
    }

    fun showShare(image : Bitmap) {
        // Every call writes the same share.jpeg, so a new image replaces the previous one before
        // either button sends it.
        val file = File(ViewHelper.getStorageDir(context), "share.jpeg")
        BitmapCompressor.compress(image, file, 307200)

        // MoImage is built at tap time from the file written above.
        binding.wxSessionButton.click {
            ShareSDK.make(activity, MoImage(file))
                    .share("wxsession", shareCallback)
            // The dialog closes right after the share call; results still toast because the
            // callback uses the activity it is handed, not the dialog.
            dismiss()
        }

        binding.wxTimelineButton.click {
            ShareSDK.make(activity, MoImage(file))
                    .share("wxtimeline", shareCallback)
            dismiss()
        }

        // Share buttons get their click handlers only here, so show this dialog through showShare.
        show()
    }

}
