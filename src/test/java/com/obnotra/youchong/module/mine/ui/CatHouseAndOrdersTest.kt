/*
 * Robolectric tests for cat houses and cat orders. The house list fragment is hosted with
 * Screens.host. A row click is followed through the recorded intent into the detail screen, and
 * from there the call button is followed to the dial intent. Orders are placed on the server with
 * placeCatOrder, and orders() picks a tab of the order screen's pager. The local shows helper
 * idles the main looper before reading texts, so posted UI work has run before anything is
 * checked.
 */
package com.obnotra.youchong.module.mine.ui

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.obnotra.youchong.R
import com.obnotra.youchong.common.module.cathouse.api.catHouse
import com.obnotra.youchong.module.cathouse.ui.CatHouseDetailActivity
import com.obnotra.youchong.module.dog.ui.CatHouseFragment
import com.obnotra.youchong.support.AppTest
import com.obnotra.youchong.support.Screens
import ezy.app.net.API
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The cat house list (hosted by nothing in the program: here in a plain activity), its
 * detail and call button, and the cat orders with their three detail screens.
 */
@RunWith(RobolectricTestRunner::class)
class CatHouseAndOrdersTest {

    @get:Rule
    val fixture = AppTest.rule()

    /**
     * Read on each use, from Robolectric's current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun up() {
        AppTest.logInNewUser()
    }

    private fun shows(activity: Activity, text: String): Boolean {
        ShadowLooper.idleMainLooper()
        // Matches substrings across all texts under the decor view.
        return AppTest.texts(activity.window.decorView).any { it.contains(text) }
    }

    @Test
    fun catHouseListOpensTheDetailWhoseCallButtonDials() {
        // The expected rows come straight from the API; the hosted list must reach at least that
        // many items.
        val houses = API.catHouse().cathouseList("", "", "", "", "0").blockingFirst().data.items
        val tab = Screens.host(CatHouseFragment())
        val list = tab.view!!.findViewById<RecyclerView>(R.id.list)!!
        AppTest.waitUntil { list.adapter!!.itemCount >= houses.size }
        Screens.rows(list)[0].performClick()
        val open = AppTest.nextStarted()
        assertEquals(CatHouseDetailActivity::class.java.name, open.component!!.className)
        // The detail screen is told which house to show through the catId extra.
        assertEquals(houses[0].id, open.getStringExtra("catId"))

        // The permission is granted before the detail opens, so pressing call produces an
        // ACTION_CALL intent.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        val detail = AppTest.open(CatHouseDetailActivity::class.java, open)
        val catDetail = API.catHouse().cathouseCatDetail(houses[0].id).blockingFirst().data
        // The detail layout binds no text of its own: the screen holds the cat on its binding.
        val binding = android.databinding.DataBindingUtil.findBinding<com.obnotra.youchong.databinding.CatHouseDetailBinding>(
                detail.findViewById<View>(R.id.toolbar)!!)!!
        AppTest.waitUntil { binding.info?.name == catDetail.name }
        detail.findViewById<View>(R.id.btn_tel)!!.performClick()
        val confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.support.v7.app.AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the work posted by the dialog click run before the started intent is read.
        ShadowLooper.idleMainLooper()
        val call = AppTest.nextStarted()
        assertEquals(Intent.ACTION_CALL, call.action)
        // Spaces are stripped from the number: 010 1234 becomes tel:0101234.
        assertEquals("tel:" + catDetail.telNum.replace(" ", ""), call.dataString)
    }

    private fun orders(screen: CatOrderActivity, tab: Int): RecyclerView {
        val pager = screen.findViewById<ViewPager>(R.id.view_pager)!!
        pager.currentItem = tab
        ShadowLooper.idleMainLooper()
        // Relies on the adapter's getItem returning the fragment instance the pager is showing,
        // because its view is read straight away.
        val page = (pager.adapter as com.obnotra.youchong.common.SimplePagerAdapter).getItem(tab)
        return page.view!!.findViewById(R.id.list)!!
    }

    @Test
    fun catOrdersListByTypeAndOpenTheirDetails() {
        // Three orders with second arguments 1, 2 and 3; only the first is expected to appear when
        // the screen is opened with cat_type 1.
        val foster = AppTest.server.placeCatOrder(AppTest.token, 1, "c1", 3)
        val rent = AppTest.server.placeCatOrder(AppTest.token, 2, "c2", 2)
        val fondle = AppTest.server.placeCatOrder(AppTest.token, 3, "c1", 1)

        val screen = AppTest.open(CatOrderActivity::class.java, Intent(app, CatOrderActivity::class.java).putExtra("cat_type", 1))
        val all = orders(screen, 0)
        AppTest.waitUntil { all.adapter!!.itemCount >= 1 }
        val rows = Screens.rows(all)
        // Exactly one CatOrderInfo among the adapter items, so the orders of the other two types
        // are left out. Rows of other types, such as a footer, are not counted.
        assertEquals(1, (all.adapter as ezy.ui.widget.recyclerview.adapter.EndlessAdapter).items
                .filterIsInstance<com.obnotra.youchong.module.mine.data.CatOrderInfo>().size)
        rows[0].performClick()
        val open = AppTest.nextStarted()
        assertEquals(CatFosterOrderDetailActivity::class.java.name, open.component!!.className)
        assertEquals(foster, open.getStringExtra("orderId"))
        val fosterDetail = AppTest.open(CatFosterOrderDetailActivity::class.java, open)
        AppTest.waitUntil { shows(fosterDetail, "奶糖") }

        // The rent and fondle details are opened directly by order id; each should show text from
        // its own order.
        val rentDetail = AppTest.open(CatRentDetailActivity::class.java, Intent(app, CatRentDetailActivity::class.java).putExtra("orderId", rent))
        AppTest.waitUntil { shows(rentDetail, "猫咖小院") }
        val fondleDetail = AppTest.open(CatFondleDetailActivity::class.java, Intent(app, CatFondleDetailActivity::class.java).putExtra("orderId", fondle))
        AppTest.waitUntil { shows(fondleDetail, "喵星人之家") }
    }

    @Test
    fun orderTabsFilterByStatusAndOthersOrdersStayHidden() {
        AppTest.server.placeCatOrder(AppTest.token, 1, "c1", 3)
        val screen = AppTest.open(CatOrderActivity::class.java, Intent(app, CatOrderActivity::class.java).putExtra("cat_type", 1))
        // A new order waits for payment: it is under 待付款 and not under 已完成.
        val unpaid = orders(screen, 1)
        // Tab 1 must show the new order, recognised by the text in its row.
        AppTest.waitUntil { Screens.rows(unpaid).any { "代付款" in AppTest.texts(it) } }
        val done = orders(screen, 3)
        AppTest.waitUntil { done.adapter!!.itemCount >= 1 }
        val doneItems = (done.adapter as ezy.ui.widget.recyclerview.adapter.EndlessAdapter).items
        // Tab 3 holds only the empty placeholder row, so the unpaid order is not listed there.
        assertTrue(doneItems.single() is com.obnotra.youchong.common.model.ListEmptyData)

        // Another account's order: its detail screen gets nothing to show.
        val mine = AppTest.server.placeCatOrder(AppTest.token, 2, "c2", 1)
        AppTest.logInNewUser()
        val other = AppTest.open(CatRentDetailActivity::class.java, Intent(app, CatRentDetailActivity::class.java).putExtra("orderId", mine))
        // There is nothing to wait on for an absence, so the test sleeps for a fixed time and then
        // checks that the house name never appeared.
        Thread.sleep(500)
        assertTrue(!shows(other, "猫咖小院"))
    }
}
