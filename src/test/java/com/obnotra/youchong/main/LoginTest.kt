package com.obnotra.youchong.main

import android.app.Activity
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.ViewGroup
import com.evdavo.hive.common.net.MyFilter
import com.obnotra.youchong.MainActivity
import com.obnotra.youchong.common.Setting
import com.obnotra.youchong.common.model.Response
import com.obnotra.youchong.databinding.BindPhoneBinding
import com.obnotra.youchong.databinding.LoginBinding
import com.obnotra.youchong.databinding.LoginOptionsBinding
import com.obnotra.youchong.module.main.ui.BindingPhoneActivity
import com.obnotra.youchong.module.main.ui.LoginActivity
import com.obnotra.youchong.module.main.ui.PhoneLoginActivity
import com.obnotra.youchong.support.AppTest
import ezy.app.net.Session
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Before
    fun up() {
        AppTest.up()
    }

    @After
    fun down() = AppTest.down()

    private fun <B : ViewDataBinding> bindingOf(activity: Activity): B =
            DataBindingUtil.getBinding(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!

    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun phoneCodeLoginStoresTheTokenAndOpensTheHomeScreen() {
        val phone = AppTest.newPhone()
        val screen = AppTest.build(PhoneLoginActivity::class.java).setup().get()
        val binding = bindingOf<LoginBinding>(screen)
        binding.phoneEdit.setText(phone)
        binding.loginButton.performClick()
        AppTest.waitUntil { AppTest.server.lastSmsCode(phone) != null }

        binding.codeView.setText(AppTest.server.lastSmsCode(phone))
        AppTest.waitUntil { screen.isFinishing }
        assertTrue(Setting.token.accessToken!!.isNotEmpty())
        assertTrue(Session.isLoggedIn())
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun aPhoneNumberOfTheWrongShapeGetsNoCode() {
        val screen = AppTest.build(PhoneLoginActivity::class.java).setup().get()
        val binding = bindingOf<LoginBinding>(screen)
        binding.phoneEdit.setText("12345")
        binding.loginButton.performClick()
        assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast())
        assertNull(AppTest.server.lastSmsCode("12345"))
    }

    @Test
    fun weChatSignInThatCannotBeHadIsShownAndTheScreenStays() {
        val screen = AppTest.build(LoginActivity::class.java).setup().get()
        bindingOf<LoginOptionsBinding>(screen).loginButton.performClick()
        AppTest.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("cancelled"))
        assertFalse(screen.isFinishing)
        assertFalse(Session.isLoggedIn())
    }

    @Test
    fun bindingAPhoneLeadsToTheFirstDogScreen() {
        AppTest.logInNewUser()
        val phone = AppTest.newPhone()
        val screen = AppTest.build(BindingPhoneActivity::class.java).setup().get()
        val binding = bindingOf<BindPhoneBinding>(screen)
        binding.phoneInput.setText(phone)
        binding.getCodeButton.performClick()
        AppTest.waitUntil { AppTest.server.lastSmsCode(phone) != null }
        binding.codeInput.setText(AppTest.server.lastSmsCode(phone))
        binding.bindButton.performClick()
        AppTest.waitUntil { screen.isFinishing }
        assertEquals("com.obnotra.youchong.module.dog.ui.EditDogInformationActivity", nextStarted().component!!.className)
    }

    @Test
    fun anExpiredSessionLogsOutAndOpensLoginWhileOtherErrorsAreOnlyShown() {
        AppTest.logInNewUser()
        val other = Response().apply { code = 500; message = "server busy" }
        assertFalse(MyFilter.filter.test(other))
        AppTest.waitUntil { ShadowToast.getTextOfLatestToast() == "server busy" }
        assertTrue(Session.isLoggedIn())

        val expired = Response().apply { code = 401; message = "" }
        assertFalse(MyFilter.filter.test(expired))
        AppTest.waitUntil { !Session.isLoggedIn() }
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
    }
}
