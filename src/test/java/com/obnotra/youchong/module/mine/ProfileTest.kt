/*
 * Robolectric tests that drive the profile screens against the test server reached through
 * AppTest. Each test logs in a fresh account, works the screens by setting field text and clicking
 * views, then checks the result in two places: what the screen shows, and what the server returns
 * from the user-info call in info(). Screen work and requests finish asynchronously, so every
 * check that depends on them goes through waitUntil. Screens opened by a click are not launched by
 * Robolectric: the test reads the recorded intent and builds the activity from it.
 */
package com.obnotra.youchong.module.mine

import android.app.Activity
import android.content.Intent
import android.support.design.widget.TabLayout
import android.view.View
import android.widget.EditText
import com.obnotra.youchong.MainActivity
import com.obnotra.youchong.R
import com.obnotra.youchong.common.module.main.api.user
import com.obnotra.youchong.common.module.mine.ui.EditNicknameActivity
import com.obnotra.youchong.support.AppTest.shows
import com.obnotra.youchong.support.AppTest.waitUntil
import com.obnotra.youchong.module.mine.ui.UserBecomeWalkDogPersonActivity
import com.obnotra.youchong.module.mine.ui.UserBindingMobileActivity
import com.obnotra.youchong.module.mine.ui.UserChangeMobileActivity
import com.obnotra.youchong.module.mine.ui.UserInfoActivity
import com.obnotra.youchong.support.AppTest
import ezy.app.net.API
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    @get:Rule
    val fixture = AppTest.rule()

    /**
     * Blocks on the first emission of the user-info call, so every assertion reads the server's
     * current copy rather than anything a screen cached.
     */
    private fun info() = API.user().info().blockingFirst().data

    /**
     * The !! makes a missing id fail here, at the lookup, instead of as a later null dereference.
     */
    private fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    @Test
    fun profileShowsTheAccountAndEditsNicknameGenderAndCity() {
        AppTest.logInNewUser()
        // The home screen on its last tab, the mine tab, whose header shows the nickname.
        val home = AppTest.build(MainActivity::class.java).setup()
        // Selects the last tab whatever the count: with four tabs, tabCount - 1 selects index 3.
        home.get().findViewById<TabLayout>(R.id.tabs)!!.run { getTabAt(tabCount - 1)!!.select() }
        val profile = AppTest.build(UserInfoActivity::class.java).setup().get()
        // Waiting for the server's displayId on screen confirms the profile has loaded before
        // anything is clicked.
        waitUntil { shows(profile, info().displayId) }

        profile.view<View>(R.id.btn_nickname).performClick()
        // Takes the start the nickname click recorded; the editor is then built from that intent
        // by hand.
        val opened = shadowOf(profile).nextStartedActivityForResult
        assertEquals(EditNicknameActivity::class.java.name, opened.intent.component!!.className)
        val edit = AppTest.build(EditNicknameActivity::class.java, opened.intent).setup().get()
        // The surrounding spaces are deliberate: the assertion below expects the stored nickname
        // to come back trimmed.
        edit.view<EditText>(R.id.fld_nickname).setText("  小白的主人 ")
        edit.view<View>(R.id.btn_save).performClick()
        // Finishing is the editor's only signal that the save went through, so the test waits on
        // it rather than sleeping.
        waitUntil { edit.isFinishing }
        assertEquals("小白的主人", info().nickname)
        // Back on the home screen, the mine tab's header shows the new name.
        home.pause().resume()
        waitUntil(frameMs = 16) { shows(home.get(), "小白的主人") }

        profile.view<View>(R.id.btn_gender).performClick()
        // Confirms the picker without changing its selection; the server is expected to hold
        // gender 2 afterwards, shown as 女.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm)!!.performClick()
        waitUntil { info().gender == 2 }
        waitUntil(frameMs = 16) { shows(profile, "女") }

        // The area picker opens at its first province; the profile shows the names of the codes it sends.
        AppTest.tick()
        profile.view<View>(R.id.btn_city).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm)!!.performClick()
        waitUntil(frameMs = 16) { shows(profile, "北京市") }
    }

    @Test
    fun emptyNicknameIsRefused() {
        AppTest.logInNewUser()
        val before = info().nickname
        val edit = AppTest.build(EditNicknameActivity::class.java).setup().get()
        edit.view<EditText>(R.id.fld_nickname).setText("   ")
        edit.view<View>(R.id.btn_save).performClick()

        // The assertions run right after the click with no wait, so the refusal toast must already
        // be up. The screen stays open and the server's nickname is unchanged.
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast())
        assertFalse(edit.isFinishing)
        assertEquals(before, info().nickname)
    }

    /** Types the SMS code last sent to [phone] into the code box, as a user would. */
    private fun typeCode(activity: Activity, phone: String) {
        // Codes are sent asynchronously, so the test polls until the server has recorded one for
        // this number and then reads it again to type it.
        waitUntil { AppTest.server.lastSmsCode(phone) != null }
        activity.view<EditText>(R.id.edit_code).setText(AppTest.server.lastSmsCode(phone))
    }

    @Test
    fun mobileIsBoundThenChangedWithCodesFromBothPhones() {
        // logInNewUser returns the number the account logged in with, kept so it can be compared
        // with the bound one.
        val old = AppTest.logInNewUser()
        val bound = AppTest.newPhone()
        val bind = AppTest.open(UserBindingMobileActivity::class.java)
        bind.view<EditText>(R.id.fld_phone_num).setText(bound)
        bind.view<View>(R.id.btn_next).performClick()
        typeCode(bind, bound)
        waitUntil { bind.isFinishing }
        assertEquals(bound, info().mobile)
        assertTrue(old != bound)

        val next = AppTest.newPhone()
        val change = AppTest.open(UserChangeMobileActivity::class.java, Intent().putExtra("mobile", bound))
        // Remembers the code already sent to the bound number during binding; the wait below needs
        // it so typeCode cannot pick up that stale code.
        val sent = AppTest.server.lastSmsCode(bound)
        change.view<View>(R.id.btn_get_code).performClick()
        waitUntil { AppTest.server.lastSmsCode(bound) != sent }
        typeCode(change, bound)
        // The code box is cleared once the old number is verified, which marks the step where the
        // new number is entered.
        waitUntil { change.view<EditText>(R.id.edit_code).text.isEmpty() }
        change.view<EditText>(R.id.fld_phone_num).setText(next)
        AppTest.tick()
        change.view<View>(R.id.btn_next).performClick()
        typeCode(change, next)
        waitUntil { change.isFinishing }
        assertEquals(next, info().mobile)
    }

    @Test
    fun certifiedWalkerWithNameIdNumberAndThreePhotos() {
        AppTest.logInNewUser()
        val auth = AppTest.build(UserBecomeWalkDogPersonActivity::class.java).setup().get()
        auth.view<EditText>(R.id.fld_name).setText("张三")
        // An 18-character ID number ending in X.
        auth.view<EditText>(R.id.fld_id_cart_num).setText("11010519900307123X")
        auth.view<View>(R.id.btn_next).performClick()

        // Each photo: the row opens the camera/album choice; the cropped file comes back the way
        // Durban's result does.
        listOf(R.id.image_cart_pre, R.id.image_cart_back, R.id.image_hand).forEachIndexed { i, row ->
            auth.view<View>(row).performClick()
            // Only a few bytes are written, enough for the path to point at an existing file.
            val photo = File(auth.cacheDir, "id$i.jpeg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 0, 16)) }
            // The cropped path travels under the same extra key that the crop result uses.
            val result = Intent().putStringArrayListExtra("AlbumCrop.KEY_OUTPUT_IMAGE_LIST", arrayListOf(photo.path))
            // Delivered directly to the screen as RESULT_OK with request code 167, the way a
            // returning crop screen would.
            shadowOf(auth).callOnActivityResult(167, Activity.RESULT_OK, result)
        }
        auth.view<View>(R.id.btn_auth).performClick()
        // Done when the server reports the account as certified.
        waitUntil { info().isAuthDoger }
    }
}
