package com.obnotra.youchong.module.mine

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obnotra.youchong.support.AppTest
import com.readystatesoftware.chuck.internal.data.ChuckContentProvider
import com.obnotra.youchong.common.module.main.api.user
import ezy.app.data.Token
import ezy.app.net.API
import ezy.ui.veiw.SubTextView
import com.obnotra.youchong.common.model.UserModel
import ezy.app.net.Session
import ezy.app.session.ApiFactory
import ezy.container.Container
import retrofit2.Retrofit
import ezy.app.session.TokenManager
import java.util.concurrent.atomic.AtomicInteger
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import com.obnotra.youchong.Launcher
import com.obnotra.youchong.common.model.AccountInfo

/** Helpers for the mine-screen tests. */
object MineScreens {

    /** Starts the app's server stand-in (AppTest) before a mine-screen test. */
    fun up() {
        AppTest.server
        Robolectric.setupContentProvider(ChuckContentProvider::class.java, "com.obnotra.youchong.chuck.provider")
        detachCrashReporting()
        waitUntil { true }
    }

    private val phones = AtomicInteger(1000000)

    /**
     * Logs a new account in by phone code through the app's API and session, with an 11-digit
     * number (the server takes no other); returns the phone.
     */
    /**
     * Bugly's classes fail bytecode verification under Robolectric (a JVM flag such as -noverify
     * in the test run would end that), and the app hands each account change to Bugly through an
     * observer on UserModel.user; that observer is taken off so deliveries to the screens go on.
     */
    @Suppress("UNCHECKED_CAST")
    private fun detachCrashReporting() {
        val live = LiveData::class.java
        (live.getDeclaredField("mObservers").apply { isAccessible = true }.get(UserModel.user) as Iterable<Map.Entry<Observer<*>, *>>)
                .map { it.key }.filter { it.javaClass.name.startsWith(Launcher::class.java.name) }
                .forEach { UserModel.user.removeObserver(it as Observer<AccountInfo>) }
        live.getDeclaredField("mDispatchingValue").apply { isAccessible = true }.setBoolean(UserModel.user, false)
    }

    /**
     * Forgets the account the test left in UserModel (the next test's app start would otherwise
     * hand it to Bugly at once).
     */
    fun down() {
        detachCrashReporting()
        val live = LiveData::class.java
        val notSet = live.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
        live.getDeclaredField("mData").apply { isAccessible = true }.set(UserModel.user, notSet)
        live.getDeclaredField("mVersion").apply { isAccessible = true }.setInt(UserModel.user, -1)
    }

    /** An 11-digit phone number no other test has used. */
    fun newPhone(): String = "1370" + phones.incrementAndGet()

    fun logInNewUser(): String {
        val phone = newPhone()
        API.user().userSendLoginSmsCode(phone).blockingFirst()
        val account = API.user().phoneLogin(phone, AppTest.server.lastSmsCode(phone)).blockingFirst().data
        Session.login(Token().apply { accessToken = account.token })
        waitUntil { UserModel.user.value?.mobile == phone }
        return phone
    }

    /**
     * AppTest.waitUntil, except that a LinkageError thrown by a queued task is skipped: Bugly's
     * classes (CrashReport.setUserId, run by the app when the user changes) fail bytecode
     * verification under Robolectric (a JVM flag such as -noverify in the test run would end this).
     */
    fun waitUntil(timeoutMs: Long = 10000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            try {
                shadowOf(Looper.getMainLooper()).idle()
            } catch (e: LinkageError) {
                // The throw leaves the account LiveData marked as dispatching, which would drop
                // every later delivery; clear that mark.
                LiveData::class.java.getDeclaredField("mDispatchingValue").apply { isAccessible = true }
                        .setBoolean(UserModel.user, false)
                continue
            }
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
            Thread.sleep(20)
        }
    }

    /** The session token of the account logged in last. */
    fun token(): String = TokenManager.token!!.accessToken!!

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
