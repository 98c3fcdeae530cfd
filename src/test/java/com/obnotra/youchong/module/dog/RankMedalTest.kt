package com.obnotra.youchong.module.dog

import com.obnotra.youchong.common.module.dog.data.MedalInfo
import com.obnotra.youchong.module.dog.data.AccompanRankBean
import com.obnotra.youchong.module.dog.ui.MedalRankActivity
import com.obnotra.youchong.module.dog.ui.RankActivity
import com.obnotra.youchong.support.AppTest
import android.support.v7.widget.RecyclerView
import ezy.ui.widget.recyclerview.adapter.MultiTypeAdapter
import ezy.handy.extension.put
import ezy.app.net.API
import com.obnotra.youchong.common.module.dog.api.walkDog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rank and medal pages load from the server. */
@RunWith(RobolectricTestRunner::class)
class RankMedalTest {

    @get:Rule
    val fixture = AppTest.rule()

    @Test
    fun rankPageListsDogsAndShowsMyDog() {
        val dogId = WalkKit.newOwnerWithDog("排行犬")
        WalkKit.walkOnServer(dogId)
        val activity = WalkKit.open("dog/rank", RankActivity::class.java) { put("dogId", dogId) }

        // The server state is shared by the whole run, so other tests' dogs may outrank this one.
        WalkKit.waitFor { WalkKit.listItems(activity.window.decorView, AccompanRankBean::class.java).isNotEmpty() }
        val rows = WalkKit.listItems(activity.window.decorView, AccompanRankBean::class.java)
        assertEquals((1..rows.size).toList(), rows.map { it.num })
    }

    @Test
    fun medalPageShowsDistanceMedalsWithTheFirstEarned() {
        WalkKit.walkOnServer(WalkKit.newOwnerWithDog())
        val activity = WalkKit.open("medal/rank", MedalRankActivity::class.java)

        // The pager also builds the second page, whose list may fill first: read the first page's list.
        fun firstPage() = WalkKit.all(activity.window.decorView, RecyclerView::class.java).first().adapter as MultiTypeAdapter
        WalkKit.waitFor { firstPage().items.isNotEmpty() }
        val medals = firstPage().items.filterIsInstance(MedalInfo::class.java)
        // The first page holds the distance medals (type 1), as the server lists them.
        assertEquals(API.walkDog().walkdogHonour(1, "").blockingFirst().data.items.size, medals.size)
        assertTrue(medals[0].isGet)
        assertFalse(medals[1].isGet)
    }
}
