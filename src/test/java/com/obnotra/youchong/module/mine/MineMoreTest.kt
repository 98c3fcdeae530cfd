/*
 * Robolectric tests cover the pet coin and pet egg screens, the about page, another user's page,
 * and settings. Each test builds the activity, waits for server data to show, then taps and checks
 * either the next started intent or the server's state through the API. The settings test also
 * checks the cache size on disk. It keeps the old token so that, after logging out, it can show
 * the server refuses that token.
 */
package com.obnotra.youchong.module.mine

import com.obnotra.youchong.support.AppTest
import android.content.Intent
import android.view.View
import com.obnotra.youchong.R
import com.obnotra.youchong.common.module.main.api.user
import com.obnotra.youchong.common.module.mine.api.mine
import com.obnotra.youchong.common.module.mine.ui.MyPetEggActivity
import com.obnotra.youchong.module.dog.ui.OtherUserPagerActivity
import com.obnotra.youchong.support.AppTest.shows
import com.obnotra.youchong.support.AppTest.waitUntil
import com.obnotra.youchong.module.mine.ui.AboutUsActivity
import com.obnotra.youchong.module.mine.ui.PetCoinListActivity
import com.obnotra.youchong.module.mine.ui.SettingActivity
import com.obnotra.youchong.MainActivity
import com.obnotra.youchong.common.module.mine.ui.MyPetCoinActivity
import com.obnotra.youchong.support.Screens
import android.view.ViewGroup
import android.content.DialogInterface
import android.support.v7.app.AlertDialog
import ezy.app.net.Session
import ezy.app.session.TokenManager
import ezy.app.data.Token
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import ezy.app.net.API
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MineMoreTest {

    @get:Rule
    val fixture = AppTest.rule()

    @Test
    fun petCoinsShowTheTasksOpenTheHomeTabAndListTheRecords() {
        AppTest.logInNewUser()
        val coins = AppTest.open(MyPetCoinActivity::class.java)
        // Logging in by phone bound the phone: that task's 10 coins are paid.
        waitUntil(frameMs = 16) { shows(coins, "绑定手机号") && shows(coins, "10") }

        val rows = Screens.rows(coins.findViewById(R.id.list)!!)
        // The add-dog task row sends the user to the home screen's dog tab, marked by the "sub"
        // extra.
        rows.first { AppTest.texts(it).contains("添加一只狗狗") }.performClick()
        val home = shadowOf(coins).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        assertEquals("dog", home.getStringExtra("sub"))

        AppTest.tick()
        // The records link is the line under the title bar.
        (coins.findViewById<View>(R.id.toolbar)!!.parent as ViewGroup).getChildAt(1).performClick()
        // The records list must include the phone-binding reward.
        val list = AppTest.open(PetCoinListActivity::class.java, shadowOf(coins).nextStartedActivity)
        waitUntil { shows(list, "任务奖励：绑定手机号") }
    }

    @Test
    fun petEggIsReceivedFromTheEggScreen() {
        AppTest.logInNewUser()
        val egg = AppTest.build(MyPetEggActivity::class.java).setup().get()
        // The egg's info loads from the server first; receiving it then sets its status to 2.
        waitUntil { API.mine().walletEggInfo().blockingFirst().data != null }
        egg.findViewById<View>(R.id.btn_get)!!.performClick()
        waitUntil { API.mine().walletEggInfo().blockingFirst().data.status == 2 }
    }

    @Test
    fun aboutShowsTheAppVersion() {
        val about = AppTest.build(AboutUsActivity::class.java).setup().get()
        // The version is read from the package manager, so the check follows whatever versionName
        // the build has.
        val version = about.packageManager.getPackageInfo(about.packageName, 0).versionName!!
        waitUntil { shows(about, version) }
    }

    @Test
    fun anotherUsersPageShowsTheirName() {
        AppTest.logInNewUser()
        API.user().userEditNickname("阿黄的主人").blockingFirst()
        // The first user's uid is kept; the second login makes the page belong to someone else.
        val other = API.user().info().blockingFirst().data.uid
        AppTest.logInNewUser()
        val page = AppTest.build(OtherUserPagerActivity::class.java,
                Intent().putExtra("userId", other)).setup().get()
        waitUntil { shows(page, "阿黄的主人") }
        assertEquals(other, page.intent.getStringExtra("userId"))
    }

    @Test
    fun settingsClearTheCacheSwitchPushAndLogOut() {
        AppTest.logInNewUser()
        // The token is kept before logging out so it can be replayed afterwards.
        val token = AppTest.token
        // A 300 KiB file in the cache directory makes the cache size show as three digits followed
        // by KB.
        File(RuntimeEnvironment.getApplication().cacheDir, "page.html").writeBytes(ByteArray(300 * 1024))
        val settings = AppTest.open(SettingActivity::class.java)
        assertTrue(AppTest.texts(settings).any { it.matches(Regex("\\d{3}KB")) })

        val push = settings.findViewById<View>(R.id.btn_open_push)!!
        push.performClick()
        assertTrue(push.isSelected)

        AppTest.tick()
        settings.findViewById<View>(R.id.btn_clear_cache)!!.performClick()
        // Once cleared, the size shows "0k" and the cache directory holds no files.
        waitUntil { shows(settings, "0k") }
        assertEquals(0, settings.cacheDir.listFiles()!!.size)

        AppTest.tick()
        settings.findViewById<View>(R.id.btn_login_out)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { settings.isFinishing }
        assertFalse(Session.isLoggedIn())
        assertEquals(MainActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        // The server ended that session too: its token is refused.
        TokenManager.updateToken(Token().apply { accessToken = token })
        // With the old token restored on the client, the server answers 401.
        assertEquals(401, API.user().info().blockingFirst().code)
    }
}
