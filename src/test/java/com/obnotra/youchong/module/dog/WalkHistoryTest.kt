/*
 * Checks that a walk finished through the API shows up in the walk calendar and in the walk
 * records. Each test makes a new owner and uses walkOnServer to end a 1500 m walk with a track
 * picture. It then opens the screen by its route and polls the list items bound into the screen's
 * RecyclerViews until the server's reply is shown. The records test also taps the first row and
 * checks that the started big-image screen receives the record's track picture.
 */
package com.obnotra.youchong.module.dog

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.obnotra.youchong.common.module.mine.ui.MineWalkDogRecordActivity
import com.obnotra.youchong.databinding.CalendarBinding
import com.obnotra.youchong.module.dog.data.WalkDogCalendarInfo
import com.obnotra.youchong.module.dog.ui.WalkDogCalendarActivity
import com.obnotra.youchong.module.mine.data.MineWalkDogRecordBean
import com.obnotra.youchong.module.mine.ui.BigImageActivity
import com.obnotra.youchong.support.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A finished walk appears on today's calendar page and in the walk records. */
@RunWith(RobolectricTestRunner::class)
class WalkHistoryTest {

    @get:Rule
    val fixture = AppTest.rule()

    @Test
    fun calendarShowsTodaysWalkAndItsMedal() {
        WalkKit.walkOnServer(WalkKit.newOwnerWithDog())
        val activity = WalkKit.open("walkdog/calendar", WalkDogCalendarActivity::class.java)
        val binding = DataBindingUtil.findBinding<CalendarBinding>(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!

        // The current-date button moves the calendar to today, the day the walk was made.
        binding.currentDateButton.performClick()
        WalkKit.waitFor { WalkKit.listItems(activity.window.decorView, WalkDogCalendarInfo::class.java).isNotEmpty() }

        // single() holds because the new owner has only this walk; 1500 m is shown as 1.50 km.
        val walk = WalkKit.listItems(activity.window.decorView, WalkDogCalendarInfo::class.java).single()
        assertEquals("遛狗1.50公里", walk.title)
        // Today is a special day: the banner names the medal the walk earned.
        WalkKit.waitFor { WalkKit.texts(activity.window.decorView).any { it == "陪伴1天" || it == "神行1公里" } }
    }

    @Test
    fun calendarOpensOnTodaysWalks() {
        // Same walk, but without the date button: the calendar must already show today's walks
        // when it opens.
        WalkKit.walkOnServer(WalkKit.newOwnerWithDog())
        val activity = WalkKit.open("walkdog/calendar", WalkDogCalendarActivity::class.java)

        WalkKit.waitFor { WalkKit.listItems(activity.window.decorView, WalkDogCalendarInfo::class.java).isNotEmpty() }
        assertEquals("遛狗1.50公里", WalkKit.listItems(activity.window.decorView, WalkDogCalendarInfo::class.java).single().title)
    }

    @Test
    fun recordsListTheWalkAndOpenItsTrackPicture() {
        WalkKit.walkOnServer(WalkKit.newOwnerWithDog())
        val activity = WalkKit.open("personal/walk/record", MineWalkDogRecordActivity::class.java)
        WalkKit.waitFor { WalkKit.listItems(activity.window.decorView, MineWalkDogRecordBean::class.java).isNotEmpty() }

        val record = WalkKit.listItems(activity.window.decorView, MineWalkDogRecordBean::class.java).single()
        // The record's distance is a string, with 1500 m formatted as "1.50".
        assertEquals("1.50", record.distance)
        assertTrue(record.trackImage.isNotEmpty())

        WalkKit.pass(100)
        // Takes the first list whose adapter has items, since other RecyclerViews on the screen
        // may be empty.
        val list = WalkKit.all(activity.window.decorView, RecyclerView::class.java).first { it.adapter?.itemCount ?: 0 > 0 }
        WalkKit.pass(600)
        list.getChildAt(0).performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(BigImageActivity::class.java.name, next.component!!.className)
        // The big-image screen receives the exact URL the record holds.
        assertEquals(record.trackImage, next.getStringExtra("image_url"))
    }
}
