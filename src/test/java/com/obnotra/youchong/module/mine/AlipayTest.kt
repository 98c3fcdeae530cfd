/*
 * One Robolectric test binds an Alipay account from the user profile, then changes it after
 * verifying the phone by SMS code. It moves through three screens: the profile, the account screen
 * it opens, and the change screen that one starts. Each screen is built from the intent its caller
 * started. The server's SMS log, read through AppTest.server.lastSmsCode, supplies the code. The
 * API's user info is the source of truth for which account is bound.
 */
package com.obnotra.youchong.module.mine

import android.view.View
import android.widget.EditText
import com.obnotra.youchong.R
import com.obnotra.youchong.common.module.main.api.user
import com.obnotra.youchong.databinding.UserProfileBinding
import com.obnotra.youchong.support.AppTest.shows
import com.obnotra.youchong.support.AppTest.waitUntil
import com.obnotra.youchong.module.mine.ui.UserAlipayActivity
import com.obnotra.youchong.module.mine.ui.UserChangeAlipayActivity
import com.obnotra.youchong.module.mine.ui.UserInfoActivity
import com.obnotra.youchong.support.AppTest
import com.obnotra.youchong.support.bindingOf
import com.obnotra.youchong.support.tap
import ezy.app.net.API
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AlipayTest {

    @get:Rule
    val fixture = AppTest.rule()

    @Test
    fun anAccountIsBoundFromTheProfileAndChangedAfterTheMobileIsVerified() {
        // logInNewUser returns the phone used, which is needed later to read that phone's SMS
        // codes.
        val phone = AppTest.logInNewUser()
        val profile = AppTest.open(UserInfoActivity::class.java)
        // The bind button is tapped only after the profile's account data has loaded.
        waitUntil { bindingOf<UserProfileBinding>(profile).accountInfo != null }
        profile.findViewById<View>(R.id.btn_bind_alipay)!!.tap()
        waitUntil { ShadowToast.getTextOfLatestToast() == "绑定成功" }
        val account = API.user().info().blockingFirst().data.alipay!!

        // The open profile reloads on the bind and shows the account; its row opens the account screen.
        waitUntil { shows(profile, account) }
        profile.findViewById<View>(R.id.btn_bind_alipay)!!.tap()
        // Once bound, the same row starts the account screen instead of binding again.
        val shown = AppTest.build(UserAlipayActivity::class.java, AppTest.nextStarted()).setup().get()
        waitUntil { shows(shown, account) }
        shown.findViewById<View>(R.id.btn_change_alipay)!!.performClick()
        val opened = shadowOf(shown).nextStartedActivity
        assertEquals(UserChangeAlipayActivity::class.java.name, opened.component!!.className)

        val change = AppTest.build(UserChangeAlipayActivity::class.java, opened).setup().get()
        // The login code is kept so that a newly sent code can be told apart from it.
        val loginCode = AppTest.server.lastSmsCode(phone)
        change.findViewById<View>(R.id.btn_get_code)!!.performClick()
        waitUntil { AppTest.server.lastSmsCode(phone) != loginCode }
        // Entering the code is enough; the change goes through without another tap, so the test
        // only waits for the toast.
        change.findViewById<EditText>(R.id.edit_code)!!.setText(AppTest.server.lastSmsCode(phone))
        // The mobile code gives a credential, Alipay's authorisation then answers another account.
        waitUntil { ShadowToast.getTextOfLatestToast() == "更换成功" }
        // The change is shown by the server now returning a different account.
        assertNotEquals(account, API.user().info().blockingFirst().data.alipay)
    }
}
