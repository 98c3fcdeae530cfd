/*
 * Fills the avatar, invite QR code and nickname views of the medal share layout each time the
 * observed account changes. onChanged passes every new value, null included, to updateUser.
 * updateUser returns early once the dialog's host activity is destroyed, because Glide refuses to
 * start loads for a destroyed activity.
 */
package com.obnotra.youchong.module.dog.dialog

import android.arch.lifecycle.Observer
import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obnotra.youchong.common.model.AccountInfo
import com.obnotra.youchong.common.widget.QrCodeGenerator
import com.obnotra.youchong.module.dog.data.WalkdogMedalInfo

internal class HonourShareAvatarObserver(private val options: RequestOptions, private val avatarView: ImageView, private val qrcodeView: ImageView, private val nicknameView: TextView,
                                private val dialog: HonourShareDialog, private val info: WalkdogMedalInfo)
    : Observer<AccountInfo> {
    override fun onChanged(account: AccountInfo?) {
        updateUser(account)
    }

    fun updateUser(account: AccountInfo?) {
        if (dialog.activity.isDestroyed) return
        Glide.with(dialog.activity).load(account?.avatar).apply(options).into(avatarView)
        // Asks for a 600 by 600 QR bitmap in opaque white and opaque black. A null account gives a
        // null invite code, and whatever bitmap comes back, null or not, goes to Glide unchanged.
        val qrcode: Bitmap? = QrCodeGenerator.createQrBitmap(account?.inviteCode, 600, 600, 0xFFFFFFFF.toInt(), 0xFF000000.toInt())
        Glide.with(dialog.activity).load(qrcode).into(qrcodeView)
        nicknameView.text = account?.nickname
    }
}
