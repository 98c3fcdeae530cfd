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

/**
 * The app's OkHttp client carries Chuck's interceptor, and Chuck needs cupboard
 * (nl.qbusict:cupboard), which the build does not have: every call then dies on the I/O thread
 * with NoClassDefFoundError and never answers. Until the build has cupboard, these tests use the
 * app's own Retrofit with that one interceptor taken out.
 */
object Net {

    /** [withoutChuck] and [withoutBugly]: call after the app is made (in @Before). */
    fun prepare() {
        // Set again each time: in a full run the property is gone by the time these tests come.
        System.setProperty("youchong.baseUrl", AppTest.server.baseUrl())
        withoutChuck()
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

    fun withoutChuck() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val retrofit = com.evdavo.hive.common.net.RetrofitFactory(app).create()
        val client = (retrofit.callFactory() as okhttp3.OkHttpClient).newBuilder()
                .apply { networkInterceptors().removeAll { it is com.readystatesoftware.chuck.ChuckInterceptor } }.build()
        val fixed = retrofit.newBuilder().client(client).build()
        // Container keeps the instance it made first (in the process's first app, maybe before the
        // base URL was set), whatever is registered later: replace the instance itself.
        val instances = ezy.container.Container::class.java.getDeclaredField("instances")
        instances.isAccessible = true
        @Suppress("UNCHECKED_CAST")
        (instances.get(ezy.container.Container) as MutableMap<String, Any?>)[retrofit2.Retrofit::class.java.name] = fixed
        val cache = ezy.app.session.ApiFactory::class.java.getDeclaredField("serviceCache")
        cache.isAccessible = true
        (cache.get(ezy.app.session.ApiFactory) as MutableMap<*, *>).clear()
    }

    private val phones = java.util.concurrent.atomic.AtomicInteger(0)

    /** The token of the account [logInNewUser] logged in last. */
    var token = ""

    /**
     * As AppTest.logInNewUser, with a phone the server accepts (AppTest's has 12 digits, and the
     * server asks for 1 and ten more); returns the phone.
     */
    fun logInNewUser(): String {
        val phone = "1390" + String.format("%07d", phones.incrementAndGet())
        val user = ezy.app.net.API.user()
        user.userSendLoginSmsCode(phone).blockingFirst()
        val account = user.phoneLogin(phone, AppTest.server.lastSmsCode(phone)).blockingFirst().data
        ezy.app.net.Session.login(ezy.app.data.Token().apply { accessToken = account.token })
        token = account.token
        return phone
    }
}
