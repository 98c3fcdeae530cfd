/*
 * Exercises routing and push handling under Robolectric, with a new user logged in before each
 * test. A web URL handed to Router starts WebActivity with the URL as its url extra, and building
 * that activity loads the URL into its WebView. The page's JavaScript bridge is checked against
 * the clipboard. Opened notifications are simulated by passing PushMessageReceiver an intent whose
 * JSON extras carry the target url. AppTest.nextStarted gives the intent of the activity started
 * since the last check, or null if there was none.
 */
package com.obnotra.youchong.common.base

import com.obnotra.youchong.support.AppTest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import cn.jpush.android.api.JPushInterface
import com.obnotra.youchong.R
import com.obnotra.youchong.common.push.data.PushMessageReceiver
import com.obnotra.youchong.module.dog.ui.DiscoverSkillListActivity
import com.obnotra.youchong.support.Screens
import ezy.router.Router
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** HTTP(S) routes open the web screen with their url; an opened notification routes to its url. */
@RunWith(RobolectricTestRunner::class)
class WebAndPushTest {

    @get:Rule
    val fixture = AppTest.rule()

    /**
     * A getter, so each use reads the current application instead of one captured when the test
     * object was made.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun up() {
        AppTest.logInNewUser()
    }

    @Test
    fun httpRouteOpensTheWebScreenWhichLoadsTheUrl() {
        val url = "https://www.example.com/pages/about.html?from=app"
        Router.of(url).go(Screens.from())
        val open = AppTest.nextStarted()!!
        assertEquals(WebActivity::class.java.name, open.component!!.className)
        assertEquals(url, open.getStringExtra("url"))

        val screen = AppTest.build(WebActivity::class.java, open).setup().get()
        assertEquals(url, shadowOf(screen.findViewById<WebView>(R.id.web)!!).lastLoadedUrl)
    }

    @Test
    fun pageReadsAnEmptyPasteboardWhenTheClipHoldsALinkNotText() {
        val url = "https://www.example.com/pages/invite.html"
        Router.of(url).go(Screens.from())
        val screen = AppTest.build(WebActivity::class.java, AppTest.nextStarted()).setup().get()
        // Fetches the bridge by the name it was registered under on the WebView, so the test calls
        // it the way page script would.
        val bridge = shadowOf(screen.findViewById<WebView>(R.id.web)!!).getJavascriptInterface("android") as JsBridge
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // newRawUri makes a clip item holding a Uri and no text, so the bridge returns an empty
        // string rather than the link.
        clipboard.setPrimaryClip(ClipData.newRawUri("link", Uri.parse(url)))
        assertEquals("", bridge.pasteboardString())
    }

    private fun openNotification(extras: String) {
        // Builds the opened-notification action with the JSON payload in the push library's extra
        // field, as delivered when a notification is tapped.
        val opened = Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, extras)
        PushMessageReceiver().onReceive(app, opened)
    }

    @Test
    fun openedNotificationRoutesToItsUrl() {
        openNotification("{\"url\":\"youchong://discover/skill\",\"type\":1}")
        val open = AppTest.nextStarted()!!
        assertEquals(DiscoverSkillListActivity::class.java.name, open.component!!.className)
        // The receiver starts the screen from a non-activity context, and Android requires
        // FLAG_ACTIVITY_NEW_TASK for that.
        assertTrue(open.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // A payload with a web url and no type still routes, to the web screen with the url passed
        // through.
        openNotification("{\"url\":\"https://www.example.com/news/1\"}")
        val web = AppTest.nextStarted()!!
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals("https://www.example.com/news/1", web.getStringExtra("url"))
    }

    @Test
    fun notificationWithoutJsonExtrasOpensNothing() {
        // Extras that do not parse as JSON start no activity.
        openNotification("not json")
        assertNull(AppTest.nextStarted())
    }
}
