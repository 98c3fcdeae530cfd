/*
 * Runs login and onboarding flows against the test server behind AppTest. It covers SMS-code
 * login, sign-in through LoginActivity's button followed by phone binding and first-dog setup, and
 * the first-dog form's checks and skip. It also covers a stopped login screen during an account
 * reload, and how the response filter treats an expired session versus other errors. Tests drive
 * screens through their data bindings and wait with AppTest.waitUntil for asynchronous work. They
 * then check the next started activity, toasts, Setting and Session state, and server data fetched
 * through the API. bindNewPhone is shared by the two flows that need a bound phone.
 */
package com.obnotra.youchong.main

import android.app.Activity
import android.databinding.DataBindingUtil
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.obnotra.youchong.R
import com.obnotra.youchong.common.module.dog.api.walkDog
import com.obnotra.youchong.common.module.main.api.user
import com.obnotra.youchong.databinding.CityListBinding
import com.obnotra.youchong.databinding.DogAddBinding
import com.obnotra.youchong.module.dog.ui.EditDogInformationActivity
import com.obnotra.youchong.module.dog.ui.SelectBreedActivity
import ezy.app.net.API
import org.robolectric.shadows.ShadowDialog
import java.io.File
import android.databinding.ViewDataBinding
import android.view.ViewGroup
import com.evdavo.hive.common.net.MyFilter
import com.obnotra.youchong.MainActivity
import com.obnotra.youchong.common.Setting
import com.obnotra.youchong.common.model.Response
import com.obnotra.youchong.common.model.UserModel
import com.obnotra.youchong.databinding.BindPhoneBinding
import com.obnotra.youchong.databinding.LoginBinding
import com.obnotra.youchong.module.main.ui.BindingPhoneActivity
import com.obnotra.youchong.module.main.ui.LoginActivity
import com.obnotra.youchong.module.main.ui.PhoneLoginActivity
import com.obnotra.youchong.support.AppTest
import com.obnotra.youchong.support.bindingOf
import com.obnotra.youchong.support.dialogView
import com.obnotra.youchong.support.giveAvatar
import com.obnotra.youchong.support.pickBreed
import com.obnotra.youchong.support.pickRow
import com.obnotra.youchong.support.tap
import ezy.app.net.Session
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @get:Rule
    val fixture = AppTest.rule()

    @Test
    fun phoneCodeLoginStoresTheTokenAndOpensTheHomeScreen() {
        val phone = AppTest.newPhone()
        val screen = AppTest.build(PhoneLoginActivity::class.java).setup().get()
        val binding = bindingOf<LoginBinding>(screen)
        binding.phoneEdit.setText(phone)
        binding.loginButton.performClick()
        // The code arrives asynchronously, so the test polls the server until it records one for
        // this phone.
        AppTest.waitUntil { AppTest.server.lastSmsCode(phone) != null }

        // There is no further tap: entering the code alone submits the login and finishes the
        // screen.
        binding.codeView.setText(AppTest.server.lastSmsCode(phone))
        AppTest.waitUntil { screen.isFinishing }
        assertTrue(Setting.token.accessToken!!.isNotEmpty())
        assertTrue(Session.isLoggedIn())
        assertEquals(MainActivity::class.java.name, AppTest.nextStarted().component!!.className)
    }

    @Test
    fun aPhoneNumberOfTheWrongShapeGetsNoCode() {
        val screen = AppTest.build(PhoneLoginActivity::class.java).setup().get()
        val binding = bindingOf<LoginBinding>(screen)
        // A five-digit number is rejected before any request. The toast shows at once, and the
        // server never records a code for that number.
        binding.phoneEdit.setText("12345")
        binding.loginButton.performClick()
        assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast())
        assertNull(AppTest.server.lastSmsCode("12345"))
    }

    /** Binds a new phone with the code the server sent to it; returns the phone. */
    private fun bindNewPhone(screen: BindingPhoneActivity): String {
        val phone = AppTest.newPhone()
        val binding = bindingOf<BindPhoneBinding>(screen)
        binding.phoneInput.setText(phone)
        binding.getCodeButton.performClick()
        AppTest.waitUntil { AppTest.server.lastSmsCode(phone) != null }
        binding.codeInput.setText(AppTest.server.lastSmsCode(phone))
        binding.bindButton.performClick()
        // Returns only after the bind screen finishes, so the caller's next started activity is
        // where binding led.
        AppTest.waitUntil { screen.isFinishing }
        return phone
    }

    @Test
    fun weChatSignInMakesAnAccountThatBindsAPhoneAndLaterLogsInToTheSameAccount() {
        val login = AppTest.build(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.btn_login)!!.performClick()
        // Signing in without a phone still logs in, and the next screen opened is phone binding
        // rather than home.
        AppTest.waitUntil { Session.isLoggedIn() }
        val opened = AppTest.nextStarted()
        assertEquals(BindingPhoneActivity::class.java.name, opened.component!!.className)

        val bindScreen = AppTest.build(BindingPhoneActivity::class.java, opened).setup().get()
        // Checks the code button's label before it is tapped.
        assertEquals("获取验证码", bindingOf<BindPhoneBinding>(bindScreen).getCodeButton.text.toString())
        val phone = bindNewPhone(bindScreen)
        val dogScreen = AppTest.open(EditDogInformationActivity::class.java, AppTest.nextStarted())
        // On the first-dog screen, hintView skips adding a dog and opens the home screen.
        bindingOf<DogAddBinding>(dogScreen).hintView.tap()
        assertEquals(MainActivity::class.java.name, AppTest.nextStarted().component!!.className)

        // The same device signs in again: the same account, now with a phone, opens the home screen.
        Session.logout()
        val again = AppTest.build(LoginActivity::class.java).setup().get()
        again.findViewById<View>(R.id.btn_login)!!.performClick()
        // This time the login screen finishes on its own and opens home, not phone binding,
        // because the account already has a phone.
        AppTest.waitUntil { again.isFinishing }
        assertEquals(MainActivity::class.java.name, AppTest.nextStarted().component!!.className)
        // The user info returned for this login carries the phone bound earlier, which shows it is
        // the same account.
        assertEquals(phone, API.user().info().blockingFirst().data.mobile)
    }

    @Test
    fun bindingAPhoneLeadsToTheFirstDogScreen() {
        AppTest.logInNewUser()
        bindNewPhone(AppTest.build(BindingPhoneActivity::class.java).setup().get())
        val opened = AppTest.nextStarted()
        assertEquals(EditDogInformationActivity::class.java.name, opened.component!!.className)

        // The first-dog screen that opened: avatar, name, breed, gender and birthday, then add.
        val dogScreen = AppTest.open(EditDogInformationActivity::class.java, opened)
        val dog = bindingOf<DogAddBinding>(dogScreen)
        giveAvatar(dogScreen)
        // The name is padded with spaces; the server is expected to store it trimmed.
        dog.nameInput.setText(" 豆豆 ")
        pickBreed(dogScreen, dog.titleView)
        dog.subtitleView.tap()
        pickRow(1)                                       // MM
        dog.jumpButton.tap()
        dialogView(R.id.btn_confirm).tap()               // the date the picker shows
        dog.addDogButton.tap()
        AppTest.waitUntil { dogScreen.isFinishing }
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast())
        // single() also fails unless exactly one dog was added.
        val added = API.walkDog().walkdogMydogs().blockingFirst().data.single()
        assertEquals("豆豆", added.name)
        assertEquals("柯基", added.category)
        // Gender 2 is what the server stores for the row chosen after tapping subtitleView.
        assertEquals(2, added.gender)
        assertTrue(added.avatar.isNotEmpty())
    }

    @Test
    fun theFirstDogScreenRefusesANamelessDogAndItsSkipOpensTheHomeScreen() {
        AppTest.logInNewUser()
        val screen = AppTest.open(EditDogInformationActivity::class.java)
        val dog = bindingOf<DogAddBinding>(screen)
        giveAvatar(screen)
        // A name of only spaces counts as empty: a toast is shown and the server still lists no
        // dogs.
        dog.nameInput.setText("  ")
        dog.addDogButton.tap()
        assertEquals("请设置狗狗昵称", ShadowToast.getTextOfLatestToast())
        assertTrue(API.walkDog().walkdogMydogs().blockingFirst().data.isEmpty())

        dog.hintView.tap()
        assertEquals(MainActivity::class.java.name, AppTest.nextStarted().component!!.className)
    }

    @Test
    fun aLoginScreenLeftUnderTheHomeScreenDoesNotReopenItWhenTheAccountReloads() {
        AppTest.logInNewUser()
        // setup() runs the activity through resume, and with a logged-in user it starts the home
        // screen at once. The controller is kept so the screen can be paused and stopped below.
        val login = AppTest.build(LoginActivity::class.java).setup()
        assertEquals(MainActivity::class.java.name, AppTest.nextStarted().component!!.className)

        // The home screen now covers the login screen; the account reloads there.
        login.pause().stop()
        // Keeps the current user object; the wait ends when refresh publishes a different one,
        // compared by identity.
        val before = UserModel.user.value
        UserModel.refresh()
        AppTest.waitUntil { UserModel.user.value !== before }
        // The stopped login screen must not react to the reload by starting the home screen again.
        assertNull(AppTest.nextStarted())
    }

    @Test
    fun anExpiredSessionLogsOutAndOpensLoginWhileOtherErrorsAreOnlyShown() {
        AppTest.logInNewUser()
        val other = Response().apply { code = 500; message = "server busy" }
        // The filter returns false to reject an error response. A 500 only shows its message as a
        // toast and leaves the session logged in.
        assertFalse(MyFilter.filter.test(other))
        AppTest.waitUntil { ShadowToast.getTextOfLatestToast() == "server busy" }
        assertTrue(Session.isLoggedIn())

        val expired = Response().apply { code = 401; message = "" }
        // Code 401, even with an empty message, is treated as an expired session: the user is
        // logged out and the login screen opens.
        assertFalse(MyFilter.filter.test(expired))
        AppTest.waitUntil { !Session.isLoggedIn() }
        assertEquals(LoginActivity::class.java.name, AppTest.nextStarted().component!!.className)
    }
}
