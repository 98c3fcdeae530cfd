/*
 * Checks the walk-order screen of ReplaceWalkDogOrderActivity against orders created through
 * OrderFixtures. Each status tab is a WalkDogOrderFragment identified by its tab_status argument.
 * list finds that fragment's RecyclerView, and shown reads the order ids from its EndlessAdapter,
 * so assertions look at loaded data rather than drawn rows. Pages fill asynchronously, so every
 * check first waits with AppTest.waitUntil before asserting. The role TabLayout switches between
 * orders published and orders taken.
 */
package com.obnotra.youchong.orders

import com.obnotra.youchong.support.AppTest
import com.obnotra.youchong.support.Screens
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.obnotra.youchong.R
import com.obnotra.youchong.common.widget.indicator.CustomLinePagerIndicator
import com.obnotra.youchong.module.mine.data.MineWalkDogOrderInfo
import com.obnotra.youchong.module.mine.ui.ReplaceWalkDogOrderActivity
import com.obnotra.youchong.module.mine.ui.WalkDogOrderFragment
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My walk orders, by role and status tab. */
@RunWith(RobolectricTestRunner::class)
class OrderListTest {

    @get:Rule
    val fixture = AppTest.rule()

    /** Order ids shown by the status page at [page] (0 all, 1 unpaid, 2 under way, 3 finished). */
    private fun shown(activity: ReplaceWalkDogOrderActivity, page: Int): List<String> {
        // filterIsInstance keeps only MineWalkDogOrderInfo entries, so any other items in the
        // adapter never count toward the size checks.
        val adapter = list(activity, page).adapter as EndlessAdapter
        return adapter.items.filterIsInstance<MineWalkDogOrderInfo>().map { it.orderId }
    }

    /**
     * single fails unless exactly one fragment carries the requested tab_status, so the ViewPager
     * must already have created that page; this is why the test moves to page 2 before reading it.
     */
    private fun list(activity: ReplaceWalkDogOrderActivity, page: Int): RecyclerView =
            activity.supportFragmentManager.fragments.filterIsInstance<WalkDogOrderFragment>()
                    .single { it.arguments!!.getInt("tab_status") == page }.view!!.findViewById(R.id.list)!!

    @Test
    fun tabsShowEachOrderUnderItsRoleAndStatus() {
        val owner = AppTest.logInNewUser()
        val paid = OrderFixtures.publishPaid(owner)
        val unpaid = OrderFixtures.publish("Unpaid walk")

        val activity = AppTest.open(ReplaceWalkDogOrderActivity::class.java)
        // Both orders, the paid one and the unpaid one, belong on the all page (0).
        AppTest.waitUntil { shown(activity, 0).size == 2 }
        assertEquals(setOf(paid, unpaid), shown(activity, 0).toSet())
        // Each row reads its order's number of dogs: one.
        assertEquals(2, Screens.rows(list(activity, 0)).count { AppTest.texts(it).contains("代遛数量：1只") })
        AppTest.waitUntil { shown(activity, 1).isNotEmpty() }
        // Only the order published without paying belongs on the unpaid page (1).
        assertEquals(listOf(unpaid), shown(activity, 1))

        // Selecting page 2 makes the pager create that fragment before list looks it up.
        activity.findViewById<ViewPager>(R.id.view_pager)!!.currentItem = 2
        AppTest.waitUntil { shown(activity, 2).isNotEmpty() }
        assertEquals(listOf(paid), shown(activity, 2))

        // The second role tab lists the orders I took: none for the owner.
        val roles = activity.findViewById<TabLayout>(R.id.tabs_mine)!!
        // After the role switch, page 2 lists taken orders, and the owner has taken none. Waiting
        // until the list is empty covers the reload that replaces the published order.
        roles.getTabAt(1)!!.select()
        AppTest.waitUntil { shown(activity, 2).isEmpty() }
        assertEquals(emptyList<String>(), shown(activity, 2))
    }

    @Test
    fun theSelectedStatusTabIsUnderlined() {
        AppTest.logInNewUser()
        val activity = AppTest.open(ReplaceWalkDogOrderActivity::class.java)
        // Depth-first search that returns the first CustomLinePagerIndicator found under the decor
        // view, or null if there is none.
        fun find(v: View): CustomLinePagerIndicator? = v as? CustomLinePagerIndicator
                ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().mapNotNull { find(g.getChildAt(it)) }.firstOrNull() }
        // Both title colours are the same here, so the line is all that marks the selected tab.
        assertTrue(find(activity.window.decorView)!!.lineRect.height() > 0)
    }
}
