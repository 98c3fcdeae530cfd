/*
 * Ends dog walks from the walk map screen and checks what follows: the share screen with the walk
 * summary, the too-short confirmation, a cancelled press, and a server with no walk to end. Each
 * test starts at WalkKit's fixed position and creates an owner, usually with a walk, through the
 * API. It then opens the map through the router and advances main-thread time with WalkKit.pass,
 * so location fixes and the long-press timer fire. The end button's long press is faked with a
 * lone ACTION_DOWN. The share screen is built from the intent the map started, which is found by
 * peeking without consuming it. One test instead posts a medal to the home screen and logs in
 * again afterwards.
 */
package com.obnotra.youchong.module.dog

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import com.obnotra.youchong.common.module.dog.api.walkDog
import com.obnotra.youchong.common.module.mine.api.mine
import com.obnotra.youchong.module.dog.WalkKit.LAT
import com.obnotra.youchong.module.dog.WalkKit.LNG
import com.obnotra.youchong.MainActivity
import com.obnotra.youchong.R
import com.obnotra.youchong.module.dog.data.WalkDogEndInfo
import com.obnotra.youchong.module.dog.data.WalkdogMedalInfo
import com.obnotra.youchong.module.dog.dialog.HonourDialog
import com.obnotra.youchong.module.dog.dialog.ShareDialog
import com.obnotra.youchong.module.dog.ui.ShareWalkDogActivity
import com.obnotra.youchong.module.dog.ui.WalkDogMapActivity
import com.obnotra.youchong.module.dog.view.LongPressView
import com.obnotra.youchong.support.AppTest
import ezy.app.net.API
import ezy.app.rx.EventBus
import ezy.handy.extension.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A long press ends the walk, the share screen shows the summary, and sharing reports failure. */
@RunWith(RobolectricTestRunner::class)
class WalkEndShareTest {

    @get:Rule
    val fixture = AppTest.rule()

    @Before
    fun up() {
        // Set before any map opens, so the first location fix lands on the start point.
        WalkKit.moveTo(LAT, LNG)
    }

    private fun openMap() = WalkKit.open("walk/dog/map", WalkDogMapActivity::class.java) { put("enter_type", 1) }

    /** Holds the end button down past its 3.5 s long press. */
    private fun longPressEnd(activity: WalkDogMapActivity) {
        val button = WalkKit.all(activity.window.decorView, LongPressView::class.java).first()
        val now = SystemClock.uptimeMillis()
        // No ACTION_UP follows, so the press stays held while time passes.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        // 3600 ms clears the 3.5 s hold by 100 ms.
        WalkKit.pass(3600)
    }

    private fun startedShare(): Intent? {
        // Peeking leaves the intent queued, so waitFor can poll this repeatedly and the test can
        // still take the intent afterwards with nextStartedActivity.
        val next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()
        // Any other started activity counts as no share screen yet.
        return if (next?.component?.className == ShareWalkDogActivity::class.java.name) next else null
    }

    @Test
    fun longPressEndsWalkAndShareScreenShowsSummaryAndShareFails() {
        WalkKit.startWalk(WalkKit.newOwnerWithDog())
        val map = openMap()
        // "0.00" on screen means the map is showing the walk's starting distance.
        WalkKit.waitFor { WalkKit.texts(map.window.decorView).contains("0.00") }
        // Four moves of about 333 m north, one per location fix.
        for (i in 1..4) {
            // 0.003° of latitude is about 333 m, so the fourth move ends about 1.33 km from the
            // start, the distance the next check expects on screen.
            WalkKit.moveTo(LAT + 0.003 * i, LNG)
            WalkKit.pass(3000)
        }
        assertTrue(WalkKit.texts(map.window.decorView).contains("1.33"))

        longPressEnd(map)
        WalkKit.waitFor { startedShare() != null }
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val endInfo = intent.getParcelableExtra<WalkDogEndInfo>("walkdogEndInfo")!!
        // The 0.01 tolerance absorbs rounding of the roughly 1.33 km path.
        assertEquals(1.33f, endInfo.distance, 0.01f)
        // The walk is over on the server, with the track picture kept in the record.
        assertEquals(0, API.walkDog().walkdogCheck().blockingFirst().data.status)
        // The owner is new, so the first record is this walk.
        assertTrue(API.mine().userWalkdogList("").blockingFirst().data.items.first().trackImage.isNotEmpty())

        val share = AppTest.build(ShareWalkDogActivity::class.java, intent).setup().get()
        // 100 ms of main-thread time lets the share screen bind the summary.
        WalkKit.pass(100)
        val shown = WalkKit.texts(share.window.decorView)
        // Float.toString is used, so 1.33f must appear on screen as "1.33".
        assertTrue(shown.contains(endInfo.distance.toString()))
        assertTrue(shown.contains(endInfo.duration))
        assertTrue(shown.contains("+" + endInfo.petCoin))
        // The tips are a page of the server's, which the web view loads.
        java.net.URL(shadowOf(WalkKit.all(share.window.decorView, android.webkit.WebView::class.java).first()).lastLoadedUrl).readText()

        WalkKit.withText(share.window.decorView, "分享").performClick()
        val dialog = ShadowDialog.getLatestDialog() as ShareDialog
        // The binding is found from the dialog's first ImageView, since findBinding walks up to
        // the bound root.
        val binding = android.databinding.DataBindingUtil.findBinding<com.obnotra.youchong.databinding.ShareDialogBinding>(
                WalkKit.all(dialog.window!!.decorView, android.widget.ImageView::class.java).first())!!
        binding.wxSessionButton.performClick()
        WalkKit.waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("分享失败") == true }
        // The dialog has closed once sharing reports failure.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun medalShownOnTheHomeScreenLeavesALaterLoginWorking() {
        AppTest.logInNewUser()
        val home = AppTest.build(MainActivity::class.java).setup()
        // The medal a walk earned, as the share screen posts it when it closes; the user closes it.
        EventBus.post(WalkdogMedalInfo("", "初次遛狗", "完成第一次遛狗", "2024-05-01 10:00"))
        // The home screen may open its own dialogs meanwhile, so the medal's is looked for among all shown.
        WalkKit.waitFor { ShadowDialog.getShownDialogs().any { it is HonourDialog } }
        ShadowDialog.getShownDialogs().first { it is HonourDialog }.findViewById<android.view.View>(R.id.btn_close)!!.performClick()
        // The home screen is torn down fully before the user changes.
        home.pause().stop().destroy()

        // Another login changes the user while the home screen is gone.
        AppTest.logInNewUser()
    }

    @Test
    fun walkWithoutMovingAsksBeforeEndingAndEndsWithoutPicture() {
        WalkKit.startWalk(WalkKit.newOwnerWithDog())
        val map = openMap()
        WalkKit.waitFor { WalkKit.texts(map.window.decorView).contains("0.00") }

        // With zero distance the long press asks first instead of ending the walk.
        longPressEnd(map)
        val ask = ShadowDialog.getLatestDialog()
        assertTrue(WalkKit.texts(ask.window!!.decorView).contains("遛狗距离太短了，无法保存 继续遛狗吗？"))
        // Confirming ends the walk anyway.
        WalkKit.withText(ask.window!!.decorView, "确认结束").performClick()

        WalkKit.waitFor { startedShare() != null }
        val endInfo = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getParcelableExtra<WalkDogEndInfo>("walkdogEndInfo")!!
        assertEquals(0f, endInfo.distance, 0.001f)
        // A missing track picture may come back as null or empty; both compare as "".
        assertEquals("", API.mine().userWalkdogList("").blockingFirst().data.items.first().trackImage ?: "")
    }

    @Test
    fun aCancelledPressDoesNotEndTheWalk() {
        WalkKit.startWalk(WalkKit.newOwnerWithDog())
        val map = openMap()
        WalkKit.waitFor { WalkKit.texts(map.window.decorView).contains("0.00") }

        val button = WalkKit.all(map.window.decorView, LongPressView::class.java).first()
        val now = SystemClock.uptimeMillis()
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        // The cancel comes 100 ms after the down; the 3600 ms that follow would have completed a
        // held press.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_CANCEL, 5f, 5f, 0))
        WalkKit.pass(3600)

        assertTrue(ShadowDialog.getShownDialogs().none { WalkKit.texts(it.window!!.decorView).contains("遛狗距离太短了，无法保存 继续遛狗吗？") })
        // Status 1: the walk is still running on the server.
        assertEquals(1, API.walkDog().walkdogCheck().blockingFirst().data.status)
    }

    @Test
    fun endingWhenServerHasNoWalkShowsItsMessageAndStays() {
        // The owner has a dog but no walk was started, so the server has nothing to end.
        WalkKit.newOwnerWithDog()
        val map = openMap()
        WalkKit.waitFor { WalkKit.texts(map.window.decorView).contains("0.00") }

        longPressEnd(map)
        // With the distance still 0, the latest dialog is the too-short confirmation.
        WalkKit.withText(ShadowDialog.getLatestDialog().window!!.decorView, "确认结束").performClick()

        WalkKit.waitFor { ShadowToast.getTextOfLatestToast() == "当前没有进行中的遛狗" }
        assertNull(startedShare())
        assertFalse(map.isFinishing)
    }
}
