/*
 * Drives the app's entry flows on Robolectric: the splash screen either hands off to the home
 * screen or runs its guide, depending on the stored launch count; the home screen's tab bar swaps
 * the visible fragment; and a logged-out home screen sends the user to login. Each test sets up
 * its user and prefs through AppTest, then builds each activity from the intent the previous
 * screen started. It polls with AppTest.waitUntil until asynchronous work shows on screen. The
 * shown helper reduces "which page is up" to the class of the first visible fragment.
 */
package com.obnotra.youchong.main

import android.support.v4.app.Fragment
import com.obnotra.youchong.MainActivity
import com.obnotra.youchong.R
import com.obnotra.youchong.common.AppPrefs
import com.obnotra.youchong.common.Setting
import com.obnotra.youchong.common.module.dog.ui.DogFragment
import com.obnotra.youchong.module.dog.ui.DiscoverFragment
import com.obnotra.youchong.module.dog.ui.MineFragment
import com.obnotra.youchong.module.dog.ui.ReplaceWalkDogListFragment
import com.obnotra.youchong.module.main.ui.LoginActivity
import com.obnotra.youchong.module.main.ui.PhoneLoginActivity
import com.obnotra.youchong.module.main.ui.SplashActivity
import com.obnotra.youchong.support.AppTest
import com.obnotra.youchong.support.tap
import android.support.design.widget.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import android.databinding.DataBindingUtil
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.obnotra.youchong.databinding.SplashBinding
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @get:Rule
    val fixture = AppTest.rule()

    @Test
    fun launcherOpensTheHomeScreenWhoseFourTabsEachShowTheirPage() {
        AppTest.logInNewUser()
        // A launch count of 1 makes this a later launch, so the splash skips the guide that the
        // first-launch tests see when the count goes from 0 to 1.
        AppPrefs.setLaunchCount(1)
        AppTest.build(SplashActivity::class.java).setup()
        var intent: android.content.Intent? = null
        // The loop stops on the first started intent and keeps it, so the home screen is built
        // from exactly what the splash sent.
        AppTest.waitUntil { AppTest.nextStarted()?.also { intent = it } != null }
        assertEquals(MainActivity::class.java.name, intent!!.component!!.className)

        val main = AppTest.build(MainActivity::class.java, intent).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.tabs)!!
        assertEquals(4, tabs.tabCount)
        // Listed in tab order, so entry i is the page tab i must show.
        val pages = listOf(DogFragment::class.java, ReplaceWalkDogListFragment::class.java, DiscoverFragment::class.java, MineFragment::class.java)
        pages.forEachIndexed { i, page ->
            tabs.getTabAt(i)!!.select()
            AppTest.waitUntil { shown(main) == page }
        }
    }

    @Test
    fun homeScreenKeepsTheChosenTabWhenRecreated() {
        AppTest.logInNewUser()
        val home = AppTest.build(MainActivity::class.java).setup()
        val tabs = home.get().findViewById<TabLayout>(R.id.tabs)!!
        // The Discover tab is found by its tag rather than a fixed index, and that same index is
        // checked again after the recreate.
        val discover = (0 until tabs.tabCount).first { tabs.getTabAt(it)!!.tag == "discover" }
        tabs.getTabAt(discover)!!.select()
        AppTest.waitUntil { shown(home.get()) == DiscoverFragment::class.java }

        home.recreate()
        AppTest.waitUntil { true }
        val main = home.get()
        assertEquals(discover, main.findViewById<TabLayout>(R.id.tabs)!!.selectedTabPosition)
        // Comparing whole lists also fails if a second fragment is left visible after the
        // recreate.
        assertEquals(listOf(DiscoverFragment::class.java), main.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass })
    }

    @Test
    fun firstLaunchShowsTheGuideWhoseLastPageEntersTheApp() {
        val splash = AppTest.open(SplashActivity::class.java)
        val binding = DataBindingUtil.getBinding<SplashBinding>(splash.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        // The count reaching 1 marks that the splash has recorded this first launch; frames are
        // run 16 ms at a time, as in WalkKit.waitFor.
        AppTest.waitUntil(frameMs = 16) { AppPrefs.getLaunchCount() == 1 }
        // Until the guide's last page the enter button stays hidden.
        assertEquals(View.GONE, binding.skipButton.visibility)

        // The guide turns a page every 3 s; on the last one the enter button shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        AppTest.waitUntil(frameMs = 16) { binding.skipButton.visibility == View.VISIBLE }
        binding.skipButton.performClick()
        assertEquals(MainActivity::class.java.name, AppTest.nextStarted().component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun firstLaunchKeepsTheGuideWhenTheConfigArrivesAfterTheFallback() {
        lateinit var splash: SplashActivity
        // A slow server: it answers the config request only after the three-second fallback.
        synchronized(AppTest.server) {
            splash = AppTest.build(SplashActivity::class.java).setup().get()
            // The launch count is awaited while the lock is still held, so the fallback path has
            // already run before the config can arrive.
            AppTest.waitUntil(frameMs = 16) { AppPrefs.getLaunchCount() == 1 }
        }
        // A non-empty agreement link shows the late config has been applied; the asserts below
        // check that it neither counted a second launch nor moved on from the guide.
        AppTest.waitUntil(frameMs = 16) { Setting.launchConfig.h5Agreement.isNotEmpty() }
        assertEquals(1, AppPrefs.getLaunchCount())
        assertNull(AppTest.nextStarted())
        assertFalse(splash.isFinishing)
    }

    @Test
    fun homeScreenSendsALoggedOutUserToTheLoginScreenWhoseTwoWaysInShowTheirWords() {
        AppTest.build(MainActivity::class.java).setup()
        val intent = AppTest.nextStarted()
        assertEquals("com.obnotra.youchong.module.main.ui.LoginActivity", intent.component!!.className)

        // Each way in is a laid-out, tappable area that holds its word.
        val login = AppTest.open(LoginActivity::class.java, intent)
        // Each pair maps a button id to the word it must contain; destructuring keeps the two
        // views for the checks that follow.
        val (wechat, phone) = listOf(R.id.btn_login to "微信登录", R.id.btn_other_login to "手机号登录").map { (id, word) ->
            login.findViewById<View>(id)!!.also {
                assertTrue(AppTest.texts(it).contains(word))
                assertTrue(it.isShown && it.isClickable && it.width > 0 && it.height > 0)
            }
        }
        // The WeChat button is only checked for a click listener; only the phone button is tapped.
        assertTrue(wechat.hasOnClickListeners())
        phone.tap()
        assertEquals(PhoneLoginActivity::class.java.name, AppTest.nextStarted().component!!.className)
    }

    /**
     * Null when no fragment is visible; the waits above compare this against the expected page
     * class.
     */
    private fun shown(main: MainActivity): Class<out Fragment>? =
            main.supportFragmentManager.fragments.firstOrNull { it.isVisible }?.javaClass
}
