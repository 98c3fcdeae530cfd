package com.obnotra.youchong.support

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obnotra.youchong.WebInterceptor
import com.obnotra.youchong.common.Setting
import com.obnotra.youchong.common.model.UserModel
import com.obnotra.youchong.common.module.main.api.user
import com.obnotra.youchong.server.ApiServer
import com.readystatesoftware.chuck.internal.data.ChuckContentProvider
import ezy.app.data.Token
import ezy.app.net.API
import ezy.app.net.Session
import ezy.app.session.TokenManager
import ezy.router.Router
import ezy.ui.veiw.SubTextView
import org.junit.rules.ExternalResource
import org.junit.rules.TestRule
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import io.reactivex.plugins.RxJavaPlugins
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/**
 * Shared by the app's tests: one server stand-in for the whole run (the app caches its Retrofit
 * services for the process, so every test talks to the same server), on the port of the base-URL
 * setting the build passes to the tests. Tests share one process, so each test runs between [up]
 * and [down] (`@get:Rule val fixture = AppTest.rule()`): down ends the screens the test opened,
 * with their timers and requests, and the session, so that nothing of one test reaches the next.
 */
object AppTest {

    val server: ApiServer by lazy {
        ApiServer.start(Uri.parse(System.getProperty("youchong.baseUrl")).port)
    }

    private val phones = AtomicInteger(10000000)

    private val opened = ArrayList<ActivityController<*>>()

    /** The token of the account [logInNewUser] logged in last, for the server's test hooks. */
    var token = ""

    /** Rx tasks running now (requests on the I/O threads among them). */
    private val running = AtomicInteger()

    init {
        RxJavaPlugins.setScheduleHandler { task ->
            Runnable {
                running.incrementAndGet()
                try {
                    task.run()
                } finally {
                    running.decrementAndGet()
                }
            }
        }
    }

    fun rule(): TestRule = object : ExternalResource() {
        override fun before() = up()
        override fun after() = down()
    }

    /** Before a test, once the app is made. */
    fun up() {
        server
        // Android creates the manifest's content providers when the app starts; Robolectric does
        // not, and the HTTP inspector of the app's client reads its provider's address from it.
        Robolectric.setupContentProvider(ChuckContentProvider::class.java, "com.obnotra.youchong.chuck.provider")
        // Router is a process-wide object and every test's app adds its WebInterceptor to it; the
        // ones of earlier tests' apps would open the web screen in an app that is gone.
        val app = RuntimeEnvironment.getApplication()
        val field = Router::class.java.getDeclaredField("interceptors").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (field.get(Router) as MutableList<Any>).removeAll { it is WebInterceptor && it.app !== app }
        // Bound clicks drop a click within 500 ms of the last one, counted from uptime 0.
        tick()
    }

    /** After a test. */
    fun down() {
        opened.asReversed().forEach { runCatching { it.close() } }
        opened.clear()
        // Replies to requests the closed screens sent land now, not in the next test.
        val end = System.currentTimeMillis() + 10000
        do {
            runCatching { shadowOf(Looper.getMainLooper()).idle() }
            Thread.sleep(20)
        } while ((running.get() > 0 || !shadowOf(Looper.getMainLooper()).isIdle) && System.currentTimeMillis() < end)
        Session.logout()
        Setting.token = Token()
        System.clearProperty("youchong.location")
    }

    /** Robolectric.buildActivity, for a screen that [down] closes. */
    fun <T : Activity> build(type: Class<T>, intent: Intent? = null): ActivityController<T> =
            Robolectric.buildActivity(type, intent).also { opened.add(it) }

    /** Opens the screen as Android would, then lets the tap window pass. */
    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T {
        val screen = build(type, intent).setup().get()
        waitUntil { true }
        tick()
        return screen
    }

    /** The screen the app started last, if any not yet taken. */
    fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Lets 600 ms of the main looper's clock pass, so the next bound click is not dropped as a double click. */
    fun tick() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    /** A phone number no other test has used. */
    fun newPhone(): String = "138" + phones.incrementAndGet()

    /**
     * Runs the main looper until [done] holds, while replies arrive on other threads; with
     * [frameMs], the looper's clock moves on by a frame each time.
     */
    fun waitUntil(timeoutMs: Long = 10000, frameMs: Long = 0, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(frameMs))
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting; last toast: " + ShadowToast.getTextOfLatestToast())
            Thread.sleep(if (frameMs > 0) 10 else 20)
        }
    }

    /** Logs a new account in by phone code through the app's own API and session; returns the phone. */
    fun logInNewUser(): String {
        val phone = newPhone()
        API.user().userSendLoginSmsCode(phone).blockingFirst()
        val account = API.user().phoneLogin(phone, server.lastSmsCode(phone)).blockingFirst().data
        TokenManager.updateToken(Token().apply { accessToken = account.token })
        token = account.token
        waitUntil { UserModel.user.value?.mobile == phone }
        return phone
    }

    /** Every text the screen currently shows. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(view: View): List<String> = when (view) {
        is SubTextView -> listOf(view.text.toString(), view.subText?.toString() ?: "")
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun shows(activity: Activity, text: String) = texts(activity).any { it.contains(text) }
}
