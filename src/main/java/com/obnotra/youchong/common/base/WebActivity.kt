package com.obnotra.youchong.common.base

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.obnotra.youchong.R
import com.obnotra.youchong.common.util.ViewHelper
import com.obnotra.youchong.databinding.ActivityWebBinding
import ezy.router.Router

/**
 * Shows the web page of the "url" extra (route web/webActivity; WebInterceptor sends every http(s)
 * route here). The page's title goes to the toolbar; links that are not http(s) go to the router.
 * Pages reach the app through [JsBridge], named "android" in JavaScript.
 */
class WebActivity : BaseBindingActivity<ActivityWebBinding>(), JsBridge.WebListener {

    private val url: String by lazy { intent.getStringExtra("url") ?: "" }

    override fun getLayoutId() = R.layout.activity_web

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val web = mBinding.web
        ViewHelper.configureWebSettings(web)
        web.addJavascriptInterface(JsBridge(this).apply { setWebListener(this@WebActivity) }, "android")
        web.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, link: String): Boolean {
                if (link.startsWith("http://") || link.startsWith("https://")) return false
                Router.of(link).go(this@WebActivity)
                return true
            }
        }
        web.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                mBinding.progress.progress = newProgress
                mBinding.progress.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                mBinding.toolbar.title = title
            }
        }
        web.loadUrl(url)
    }

    override fun onBackPressed() {
        if (mBinding.web.canGoBack()) mBinding.web.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        mBinding.web.destroy()
        super.onDestroy()
    }

    // JsBridge calls come on a background thread; views change on the main thread.

    /** Saves the image to the public Pictures folder through the system downloader. */
    override fun saveImage(imageUrl: String) {
        val uri = Uri.parse(imageUrl)
        val request = DownloadManager.Request(uri)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, uri.lastPathSegment)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        (getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }

    /** The page draws its own header: the toolbar hides. */
    override fun openHeaderPage() {
        runOnUiThread { mBinding.showH5Title = true }
    }

    /** The page closed its header: the toolbar shows again. */
    override fun closeH5Page() {
        runOnUiThread { mBinding.showH5Title = false }
    }

    /** Shares the page's address through the system share sheet. */
    override fun shareInviteFriend() {
        runOnUiThread {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, mBinding.web.url ?: url)
            startActivity(Intent.createChooser(send, null))
        }
    }
}
