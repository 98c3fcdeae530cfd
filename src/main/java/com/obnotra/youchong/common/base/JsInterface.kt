/*
 * Bridges page script in a WebView to the hosting Activity. Five of the eight script-callable
 * methods forward to a GotoTaobao or WebListener callback that the host installs. The token and
 * clipboard methods act directly. The host must call setJumpListener and setWebListener before the
 * page uses the forwarding methods, because all but openHeaderPage dereference the listener with
 * !! and throw when it is null. After destroy clears both listeners, those same calls throw again.
 */
package com.obnotra.youchong.common.base

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.webkit.JavascriptInterface

import com.obnotra.youchong.common.Setting

class JsInterface(private val context: Activity) {
    private var gotoTaobao: GotoTaobao? = null
    private var webListener: WebListener? = null

    @JavascriptInterface
    fun openTaobao(goodId: String) {
        gotoTaobao!!.go(goodId)
    }

    @JavascriptInterface
    fun closeH5Page() {
        webListener!!.closeH5Page()
    }

    @JavascriptInterface
    fun shareInviteFriend() {
        webListener!!.share()
    }

    @JavascriptInterface
    fun openHeaderPage() {
        // Unlike the other forwarding methods, this one is skipped rather than throwing when no
        // listener is set or after destroy.
        if (null != webListener) {
            webListener!!.openHeaderPage()
        }
    }

    @JavascriptInterface
    fun saveImage(_imageUrl: String) {
        webListener!!.saveImage(_imageUrl)
    }

    @JavascriptInterface
    fun getAppToken(): String {
        // Throws when no access token is stored; otherwise the page receives the token string.
        return Setting.token.accessToken!!
    }

    @JavascriptInterface
    fun copyToClipboard(content: String) {
        val clipboardManager = context
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip is given no label and carries the content as plain text.
        val clipData = ClipData.newPlainText(null, content)
        clipboardManager.setPrimaryClip(clipData)
    }

    @JavascriptInterface
    fun pasteboardString(): String {
        var copyText = ""
        val clipboard = context
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val primaryClip = clipboard.primaryClip
        if (primaryClip != null) {
            // Only the first clip item is read; an item without text, such as a URI-only clip,
            // yields an empty string.
            val item = primaryClip.getItemAt(0)
            copyText = item.text?.toString() ?: ""
        }
        return copyText
    }

    fun setJumpListener(gotoTaobao: GotoTaobao) {
        this.gotoTaobao = gotoTaobao
    }

    fun setWebListener(webListener: WebListener) {
        this.webListener = webListener
    }

    /**
     * Drops both callbacks so the bridge no longer references them.
     */
    fun destroy() {
        gotoTaobao = null
        webListener = null
    }

    interface GotoTaobao {
        fun go(goodId: String)
    }

    interface WebListener {
        fun closeH5Page()
        fun share()
        fun openHeaderPage()
        fun saveImage(_imageUrl: String)
    }

}
