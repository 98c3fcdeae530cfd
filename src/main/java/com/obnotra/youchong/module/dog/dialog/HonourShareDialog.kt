/*
 * Builds a full-screen medal dialog from data binding, plus a separate share layout that is
 * inflated but never attached to a window. The share layout gets the medal fields directly and the
 * user's avatar, QR code and nickname through HonourShareAvatarObserver. Both user observers
 * follow the host activity's lifecycle, so the activity must be a LifecycleOwner or the casts
 * throw. saveAndShare renders the share layout to a JPEG, wires the two WeChat buttons to that
 * file, and then shows the dialog. Those buttons get click handlers only in saveAndShare, so
 * calling show() directly leaves them inert.
 */
package com.obnotra.youchong.module.dog.dialog

import android.app.Activity
import android.arch.lifecycle.LifecycleOwner
import android.databinding.DataBindingUtil
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.obnotra.youchong.R
import com.obnotra.youchong.common.model.UserModel
import com.obnotra.youchong.common.util.BitmapCompressor
import com.obnotra.youchong.common.util.ViewHelper
import com.obnotra.youchong.databinding.ShareMedalBinding
import com.obnotra.youchong.module.dog.data.WalkdogMedalInfo
import ezy.assist.dialog.CustomDialog
import ezy.handy.extension.click
import ezy.handy.extension.toast
import ezy.sdk3rd.social.ShareSDK
import ezy.sdk3rd.social.sdk.OnSucceed
import ezy.sdk3rd.social.share.media.MoImage
import java.io.File

class HonourShareDialog(activity: Activity, info: WalkdogMedalInfo) : CustomDialog(activity) {
    private val binding: ShareMedalBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_honour_share, null, false)
    private val hostActivity: Activity = activity
    private var shareView: View? = null
    /**
     * Lets HonourShareAvatarObserver check whether the host activity is destroyed before it loads
     * images.
     */
    val activity
        get() = hostActivity

    init {
        // Both the decor view's params and the window size are set to match parent, so the dialog
        // covers the whole screen.
        window!!.decorView.layoutParams = WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setBackgroundDim(0.5f)
        setCanceledOnTouchOutside(false)
        setContent(binding.root)
        binding.setMedalInfo(info)

        // Tied to the host activity, so the observer goes with it.
        UserModel.user.observe(activity as LifecycleOwner) { binding.setIconUrl(it?.avatar); binding.setTitleText(it?.nickname) }
        binding.cancelButton.click { dismiss() }

        // There is no parent, so nothing lays this view out; saveAndShare measures and lays it out
        // by hand before drawing it.
        shareView = View.inflate(activity, R.layout.view_layout_honour_share, null)
        shareView?.let {
            val avatarView = it.findViewById<ImageView>(R.id.image_avatar)!!
            val nicknameView = it.findViewById<TextView>(R.id.txt_nickname)!!
            val honourView = it.findViewById<ImageView>(R.id.image_honour)!!
            val titleView = it.findViewById<TextView>(R.id.txt_title)!!
            val descView = it.findViewById<TextView>(R.id.txt_desc)!!
            val timeView = it.findViewById<TextView>(R.id.txt_time)!!
            val qrcodeView = it.findViewById<ImageView>(R.id.image_qrcode)!!
            val youchongView = it.findViewById<TextView>(R.id.txt_youchong)!!
            val options = RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.DATA)
            UserModel.user.observe(activity as LifecycleOwner, HonourShareAvatarObserver(options, avatarView, qrcodeView, nicknameView, this, info))
            Glide.with(activity).load(info.image).into(honourView)
            titleView.text = info.title
            descView.text = info.desc
            timeView.text = info.time
            @Suppress("DEPRECATION")
            youchongView.text = Html.fromHtml(context.getString(R.string.left_blod_right_normal_back, "悠宠", "宠爱很简单"))
        }
    }

    fun saveAndShare() {
        shareView?.let {
            // Render the off-screen share layout into a bitmap and save it as the shared image
            it.isDrawingCacheEnabled = true
            // UNSPECIFIED with size 0 lets the view report its natural width and height.
            val width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            it.measure(width, height)
            // Only the width is taken from measurement; the height is fixed at 1920 pixels
            // whatever the content measured.
            val h = 1920
            it.layout(0, 0, it.measuredWidth, h)

            it.buildDrawingCache()
            val bitmap = it.getDrawingCache(true)
            // The file name is fixed, so each call overwrites the previous share image.
            val imageFile = File(ViewHelper.getStorageDir(context), "share.jpeg")
            // The target size is 300 * 1024 = 307,200 bytes.
            BitmapCompressor.compress(bitmap, imageFile, 300 * 1024)
            // Each call replaces the earlier handlers. The dialog is dismissed right after the
            // share starts, and the success toast appears only if the SDK later reports success.
            binding.wechatSessionButton.click {
                ShareSDK.make(activity, MoImage(imageFile)).share("wxsession", OnSucceed<String> {
                    context.toast("分享成功")
                })
                dismiss()
            }
            binding.wechatTimelineButton.click {
                ShareSDK.make(activity, MoImage(imageFile)).share("wxtimeline", OnSucceed<String> {
                    context.toast("分享成功")
                })
                dismiss()
            }
        }
        // Runs even when shareView is null, in which case nothing is rendered and the share
        // buttons stay unwired.
        show()
    }
}
