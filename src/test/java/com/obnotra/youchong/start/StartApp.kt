package com.obnotra.youchong.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obnotra.youchong.common.AppPrefs
import com.obnotra.youchong.module.main.ui.SplashActivity
import com.obnotra.youchong.support.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The host's part of the start command (README): Robolectric plays the device. It starts the
 * server stand-in, opens the launcher activity, follows each activity it starts, then prints the
 * texts of the screen it reaches and writes a screenshot to target/screen.png. Not a test: the
 * normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        // The server, and the content provider Android would create from the manifest.
        AppTest.up()
        println("Server stand-in: " + AppTest.server.baseUrl())
        // Starts as a returning user: a first start stops on the guide pages until they are swiped.
        AppPrefs.setLaunchCount(1)
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < end) {
            AppTest.waitUntil { true }
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: run { Thread.sleep(100); null } ?: continue
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, next).setup().get()
        }
        val root = activity.window.decorView
        println("Screen: " + activity.javaClass.name)
        texts(root).forEach { println("  " + it) }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("youchong.screenshot", "target/screen.png"))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: " + file.absolutePath)
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
