package com.obnotra.youchong.support

import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.obnotra.youchong.common.module.main.api.user
import org.robolectric.Robolectric

/** Helpers for the social screens' tests: fragments in a plain host, list rows laid out. */
object Screens {

    /** A plain activity to start screens from. */
    fun from(): AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** Hosts [fragment] in a plain activity (for fragments no screen of the build hosts). */
    fun <F : Fragment> host(fragment: F): F {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** Lays the list out on a phone-sized area and returns its row views. */
    fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** All texts shown under [view]. */
    fun texts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/** Test set-up shared by the social screens' tests. */
object Net {

    /** Call in @Before, after the app is made. */
    fun prepare() {
        AppTest.server
        withoutBugly()
        oneWebInterceptor()
    }

    /**
     * Router is a process-wide object and every test's app adds its WebInterceptor to it; the
     * ones of earlier tests' apps would open the web screen in an app that is gone.
     */
    fun oneWebInterceptor() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val field = ezy.router.Router::class.java.getDeclaredField("interceptors")
        field.isAccessible = true
        @Suppress("UNCHECKED_CAST")
        (field.get(ezy.router.Router) as MutableList<Any>).removeAll { it is com.obnotra.youchong.WebInterceptor && it.app !== app }
    }

    /**
     * Bugly's classes fail bytecode verification here (VerifyError), and Launcher observes the
     * user forever to hand its id to Bugly: a login then throws on the main looper. The tests drop
     * those observers.
     */
    fun withoutBugly() {
        val user = com.obnotra.youchong.common.model.UserModel.user
        val field = android.arch.lifecycle.LiveData::class.java.getDeclaredField("mObservers")
        field.isAccessible = true
        @Suppress("UNCHECKED_CAST")
        val observers = field.get(user) as Iterable<Map.Entry<android.arch.lifecycle.Observer<Any>, Any>>
        observers.map { it.key }.forEach { (user as android.arch.lifecycle.LiveData<Any>).removeObserver(it) }
    }

    /**
     * Call in @After: leaves the user unset, so that the next test's Launcher, which observes it
     * forever, is not handed a user (and Bugly) while the app is made.
     */
    fun finish() {
        val user = com.obnotra.youchong.common.model.UserModel.user
        val type = android.arch.lifecycle.LiveData::class.java
        val notSet = type.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
        type.getDeclaredField("mData").apply { isAccessible = true }.set(user, notSet)
        type.getDeclaredField("mVersion").apply { isAccessible = true }.setInt(user, -1)
    }

    /** The token of the account [logInNewUser] logged in last. */
    var token = ""

    /** AppTest.logInNewUser, keeping the account's token for the server's test hooks. */
    fun logInNewUser(): String {
        val phone = AppTest.newPhone()
        val user = ezy.app.net.API.user()
        user.userSendLoginSmsCode(phone).blockingFirst()
        val account = user.phoneLogin(phone, AppTest.server.lastSmsCode(phone)).blockingFirst().data
        ezy.app.net.Session.login(ezy.app.data.Token().apply { accessToken = account.token })
        token = account.token
        return phone
    }
}
