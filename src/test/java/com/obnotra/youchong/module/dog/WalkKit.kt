package com.obnotra.youchong.module.dog

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obnotra.youchong.common.module.dog.api.walkDog
import com.obnotra.youchong.support.AppTest
import ezy.app.net.API
import ezy.router.Router
import okhttp3.MultipartBody
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Helpers shared by the walk tests: accounts with a dog, moving the device, finding views. */
object WalkKit {

    /** Where the walks start: West Lake, Hangzhou. */
    const val LAT = 30.2500
    const val LNG = 120.1500

    /** Logs a new account in, gives it one dog and returns the dog's id. */
    fun newOwnerWithDog(name: String = "旺财"): String {
        AppTest.logInNewUser()
        API.walkDog().userAddDog(MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("nickname", name)
                .addFormDataPart("dogAvatar", "dog.png", okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/png"),
                        java.net.URL(AppTest.server.baseUrl() + "img/dog.png").readBytes()))
                .build()).blockingFirst()
        return API.walkDog().walkdogMydogs().blockingFirst().data.last().id
    }

    /** Starts a walk on the server the way the home tab does. */
    fun startWalk(dogId: String, lat: Double = LAT, lng: Double = LNG) {
        API.walkDog().walkdogStart(dogId, lng.toString(), lat.toString()).blockingFirst()
    }

    /** Puts the device at a position; the location client reports it on its next fix. */
    fun moveTo(lat: Double, lng: Double) {
        System.setProperty("youchong.location", "$lat,$lng,杭州市,330106")
    }

    /** Lets [ms] of main-thread time pass (timers, location fixes, delayed runnables). */
    fun pass(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /**
     * Runs the main thread in 16 ms frames until [done] holds, so replies from other threads and
     * the bindings they set (drawn on the next frame) are shown.
     */
    fun waitFor(timeoutMs: Long = 10000, done: () -> Boolean) = AppTest.waitUntil(timeoutMs, 16, done)

    /** Opens [route] as the app does and builds the started screen. */
    fun <T : Activity> open(route: String, cls: Class<T>, extras: android.os.Bundle.() -> Unit = {}): T {
        val app = RuntimeEnvironment.getApplication()
        Router.of(route).extras(extras).flags(Intent.FLAG_ACTIVITY_NEW_TASK).go(app)
        val intent = shadowOf(app).nextStartedActivity
        return AppTest.build(cls, intent).setup().get()
    }

    /** Every view of type [cls] under [root], depth first. */
    fun <T : View> all(root: View, cls: Class<T>): List<T> {
        val out = ArrayList<T>()
        fun walk(v: View) {
            if (cls.isInstance(v)) out.add(cls.cast(v))
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** The texts of all TextViews under [root]. */
    fun texts(root: View): List<String> = all(root, TextView::class.java).map { it.text.toString() }

    /** The view under [root] showing exactly [text]. */
    fun withText(root: View, text: String): View = all(root, TextView::class.java).first { it.text.toString() == text }
}

/** A finished walk made through the API: about 1.5 km north of the start, with a track picture. */
fun WalkKit.walkOnServer(dogId: String) {
    startWalk(dogId)
    val end = okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
            .addFormDataPart("traceImage", "walkdog_record.png",
                    okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/png"), byteArrayOf(1, 2, 3)))
            .addFormDataPart("latitude", (LAT + 0.0135).toString())
            .addFormDataPart("longitude", LNG.toString())
            .addFormDataPart("distance", "1500")
            .build()
    ezy.app.net.API.walkDog().walkdogEnd(end).blockingFirst()
}

/** The items of the first list under [root] whose adapter holds an item of [cls]. */
fun <T> WalkKit.listItems(root: android.view.View, cls: Class<T>): List<T> =
        all(root, android.support.v7.widget.RecyclerView::class.java)
                .mapNotNull { it.adapter as? ezy.ui.widget.recyclerview.adapter.MultiTypeAdapter }
                .map { a -> a.items.filterIsInstance(cls) }
                .firstOrNull { it.isNotEmpty() } ?: emptyList()
