package com.obnotra.youchong.support

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obnotra.youchong.R
import com.obnotra.youchong.databinding.CityListBinding
import com.obnotra.youchong.module.dog.ui.SelectBreedActivity
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/* Filling in the dog forms as a user does: taps, the avatar, the breed screen and list dialogs. */

/** Taps, then lets the tap window pass. */
fun View.tap() {
    performClick()
    AppTest.tick()
}

/** The binding of the screen's layout. */
fun <B : ViewDataBinding> bindingOf(activity: Activity): B =
        DataBindingUtil.getBinding(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!

/** The crop result the avatar picker ends with (camera, album and crop screens cannot run here). */
fun giveAvatar(activity: Activity) {
    val file = File(activity.cacheDir, "avatar.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -39)) }
    val data = Intent().putStringArrayListExtra("AlbumCrop.KEY_OUTPUT_IMAGE_LIST", arrayListOf(file.path))
    shadowOf(activity).callOnActivityResult(167, Activity.RESULT_OK, data)
    AppTest.waitUntil { true }
}

/** Taps the breed row, then the hot breed 柯基 on the breed screen, and hands its result back. */
fun pickBreed(activity: Activity, row: View) {
    row.tap()
    val started = shadowOf(activity).nextStartedActivityForResult
    val screen = AppTest.build(SelectBreedActivity::class.java, started.intent).setup().get()
    val hot = bindingOf<CityListBinding>(screen).flexLayout
    AppTest.waitUntil { hot.childCount > 0 }
    (0 until hot.childCount).map { hot.getChildAt(it) as TextView }.first { it.text == "柯基" }.tap()
    assertTrue(screen.isFinishing)
    shadowOf(activity).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
}

/** Taps row [position] of the list dialog now showing. */
fun pickRow(position: Int) {
    val list = dialogView(R.id.list) as RecyclerView
    list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
    list.layout(0, 0, 1000, list.measuredHeight)
    list.findViewHolderForAdapterPosition(position)!!.itemView.tap()
}

fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById<View>(id)!!
