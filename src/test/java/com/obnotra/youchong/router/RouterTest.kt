/*
 * Checks how ezy.router.Router turns route strings into started activities in this app. A bare
 * Activity built in up() serves as the launching context, and Robolectric records each start for
 * the assertions. Query parameters in a route arrive as string extras, alongside those added
 * through extras. The guarded route user/info depends on the login state that AppTest.logInNewUser
 * sets. Web addresses are handled by WebInterceptor, which the test calls directly.
 */
package com.obnotra.youchong.router

import android.app.Activity
import com.obnotra.youchong.WebInterceptor
import com.obnotra.youchong.support.AppTest
import ezy.handy.extension.put
import ezy.router.Router
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RouterTest {

    @get:Rule
    val fixture = AppTest.rule()

    private lateinit var activity: Activity

    @Before
    fun up() {
        // A plain Activity is enough to launch from; its shadow records what it starts instead of
        // opening it.
        activity = AppTest.build(Activity::class.java).setup().get()
    }

    @Test
    fun routeOpensTheActivityItNamesWithItsExtras() {
        // The query parameter from and the extra dogId both become string extras on the started
        // intent.
        Router.of("binding/phone?from=test").extras { put("dogId", "42") }.go(activity)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("com.obnotra.youchong.module.main.ui.BindingPhoneActivity", intent.component!!.className)
        assertEquals("test", intent.getStringExtra("from"))
        assertEquals("42", intent.getStringExtra("dogId"))
    }

    @Test
    fun loginInterceptorSendsAGuardedRouteToTheLoginScreenWhileLoggedOut() {
        Router.of("user/info").go(activity)
        // The start is looked for both on the activity and through AppTest.nextStarted.
        // listOfNotNull drops the empty one, and the assertion then requires exactly one start:
        // the login screen.
        val intents = listOfNotNull(shadowOf(activity).nextStartedActivity, AppTest.nextStarted())
        assertEquals(listOf("com.obnotra.youchong.module.main.ui.LoginActivity"), intents.map { it.component!!.className })
    }

    @Test
    fun guardedRouteOpensOnceLoggedIn() {
        // Once logged in, the same guarded route reaches its own screen.
        AppTest.logInNewUser()
        Router.of("user/info").go(activity)
        assertEquals("com.obnotra.youchong.module.mine.ui.UserInfoActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun webAddressOpensTheWebScreenWithItsUrl() {
        // Launcher registers this interceptor for every http(s) route the app opens.
        assertTrue(WebInterceptor(RuntimeEnvironment.getApplication()).intercept(Router.of("https://pages.example/about")))
        // The interceptor was built with the application, not the activity, so its start is read
        // through AppTest.nextStarted.
        val intent = AppTest.nextStarted()
        assertEquals("com.obnotra.youchong.common.base.WebActivity", intent.component!!.className)
        assertEquals("https://pages.example/about", intent.getStringExtra("url"))
    }
}
