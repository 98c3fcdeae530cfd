/*
 * Gives JavaScript in a WebView methods marked @JavascriptInterface. Token and clipboard requests
 * are answered directly from Setting and the system clipboard. Page actions are forwarded to the
 * WebListener given to setWebListener, and product requests go to a TaobaoCallback.
 */
package com.obnotra.youchong.common.base

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.webkit.JavascriptInterface
import com.obnotra.youchong.common.Setting

class JsBridge(private val context: Activity) {
    private var taobaoCallback: TaobaoCallback? = null

    @JavascriptInterface
    fun getAppToken(): String {
        // Throws when the stored access token is null, so the page gets an exception instead of a
        // string.
        return Setting.token.accessToken!!
    }

    @JavascriptInterface
    fun pasteboardString(): String {
        var text = ""
        val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = cmb.primaryClip
        // Returns an empty string when there is no clip or its first item has no text; only item 0
        // is read.
        if (null != clipData) {
            val item = clipData.getItemAt(0)
            text = item.text?.toString() ?: ""
        }
        return text
    }

    @JavascriptInterface
    fun saveImage(_imageUrl: String) {
        // saveImage, closeH5Page and shareInviteFriend throw unless setWebListener was called
        // first, while openHeaderPage and openTaobao do nothing without a handler.
        webListener!!.saveImage(_imageUrl)
    }

    @JavascriptInterface
    fun openHeaderPage() {
        webListener?.openHeaderPage()
    }

    @JavascriptInterface
    fun closeH5Page() {
        webListener!!.closeH5Page()
    }

    @JavascriptInterface
    fun openTaobao(goodId: String) {
        taobaoCallback?.openGood(goodId)
    }

    @JavascriptInterface
    fun shareInviteFriend() {
        webListener!!.shareInviteFriend()
    }

    @JavascriptInterface
    fun copyToClipboard(content: String) {
        //获取剪贴板管理器：
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 创建普通字符型ClipData
        val mClipData = ClipData.newPlainText(null, content)
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData)
    }

    fun setWebListener(webListener: WebListener) {
        this.webListener = webListener
    }

    interface TaobaoCallback {
        fun openGood(goodId: String)
    }

    private var webListener: WebListener? = null

    interface WebListener {
        fun saveImage(imageUrl: String)
        fun openHeaderPage()
        fun closeH5Page()
        fun shareInviteFriend()
    }
}
