package com.obnotra.youchong.support

import android.net.Uri
import android.os.Looper
import com.obnotra.youchong.common.module.main.api.user
import com.obnotra.youchong.server.ApiServer
import ezy.app.net.API
import ezy.app.data.Token
import ezy.app.net.Session
import com.readystatesoftware.chuck.internal.data.ChuckContentProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.atomic.AtomicInteger

/**
 * Shared by the app's tests: one server stand-in for the whole run (the app caches its Retrofit
 * services for the process, so every test talks to the same server), on the port of the base-URL
 * setting the build passes to the tests; and helpers to wait for replies.
 */
object AppTest {

    val server: ApiServer by lazy {
        ApiServer.start(Uri.parse(System.getProperty("youchong.baseUrl")).port)
    }

    private val phones = AtomicInteger(10000000)

    init {
        server
        // Android creates the manifest's content providers when the app starts; Robolectric does
        // not, and the HTTP inspector of the app's client reads its provider's address from it.
        Robolectric.setupContentProvider(ChuckContentProvider::class.java, "com.obnotra.youchong.chuck.provider")
    }

    /** A phone number no other test has used. */
    fun newPhone(): String = "138" + phones.incrementAndGet()

    /** Runs the main looper until [done] holds, while replies arrive on other threads. */
    fun waitUntil(timeoutMs: Long = 10000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
            Thread.sleep(20)
        }
    }

    /** Logs a new account in by phone code through the app's own API and session. */
    fun logInNewUser(): String {
        val phone = newPhone()
        API.user().userSendLoginSmsCode(phone).blockingFirst()
        val account = API.user().phoneLogin(phone, server.lastSmsCode(phone)).blockingFirst().data
        Session.login(Token().apply { accessToken = account.token })
        return phone
    }
}
