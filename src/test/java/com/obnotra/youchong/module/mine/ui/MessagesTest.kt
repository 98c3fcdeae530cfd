/*
 * Robolectric tests for messages. System messages are placed on the server with
 * AppTest.server.sendMessage and read through SystemMessageActivity, and unread() checks the
 * server's unread count after each page. Other tests cover the mine tab's message button, the chat
 * and order fragments hosted on their own, and the badge binding. Screens opened by router or
 * click are reached through AppTest.nextStarted and then built from that intent.
 */
package com.obnotra.youchong.module.mine.ui

import android.content.Intent
import android.support.design.widget.TabLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obnotra.youchong.MainActivity
import com.obnotra.youchong.R
import com.obnotra.youchong.common.BadgeManager
import com.obnotra.youchong.common.model.ListEmptyData
import com.obnotra.youchong.common.module.mine.api.mine
import com.obnotra.youchong.common.module.mine.ui.MessageActivity
import com.obnotra.youchong.databinding.ActivityMessageBinding
import com.obnotra.youchong.module.dog.ui.DiscoverSkillListActivity
import com.obnotra.youchong.module.dog.ui.MessageChatFragment
import com.obnotra.youchong.module.dog.ui.MessageOrderFragment
import com.obnotra.youchong.module.mine.data.MessageOrderInfo
import com.obnotra.youchong.module.mine.data.MyMessageInfo
import com.obnotra.youchong.support.AppTest
import com.obnotra.youchong.support.Screens
import ezy.app.net.API
import ezy.router.Router
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** System messages (paged, read once listed), the message screen from the mine tab, order messages, badges. */
@RunWith(RobolectricTestRunner::class)
class MessagesTest {

    @get:Rule
    val fixture = AppTest.rule()

    @Before
    fun up() {
        AppTest.logInNewUser()
    }

    /**
     * Data items from the adapter, including placeholder rows such as ListEmptyData.
     */
    private fun items(list: RecyclerView) = (list.adapter as EndlessAdapter).items

    /**
     * Unread count as the server reports it, used to show that listing a page marks it read.
     */
    private fun unread() = API.mine().messageUnread().blockingFirst().data.count

    @Test
    fun systemMessagesComeInPagesOfTwentyAndAreReadOnceListed() {
        // Twenty-five messages, each linking to the same route so a row click can be checked.
        for (i in 1..25) AppTest.server.sendMessage(AppTest.token, "消息$i", "内容$i", "youchong://discover/skill")
        assertEquals(25, unread())

        Router.of("system/message").go(Screens.from())
        // The router only records the start, so the screen is built from the recorded intent.
        val screen = AppTest.build(SystemMessageActivity::class.java, AppTest.nextStarted()).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.list)!!
        AppTest.waitUntil { items(list).size == 20 }
        // Newest first; the first page is now read, the rest is not.
        assertEquals("消息25", (items(list)[0] as MyMessageInfo).title)
        // Listing the first page of 20 marks it read: 25 - 20 = 5 remain unread.
        assertEquals(5, unread())

        // Called directly to fetch the second page, which holds the last 5 messages.
        screen.onLoadMore()
        AppTest.waitUntil { items(list).size == 25 }
        // Index 24 is the oldest message, because the list runs newest first.
        assertEquals("消息1", (items(list)[24] as MyMessageInfo).title)
        assertEquals(0, unread())

        // A message opens the screen its router names.
        Screens.rows(list)[0].performClick()
        assertEquals(DiscoverSkillListActivity::class.java.name, AppTest.nextStarted().component!!.className)
    }

    @Test
    fun scrollingToTheEndOfSystemMessagesLoadsTheNextPage() {
        for (i in 1..25) AppTest.server.sendMessage(AppTest.token, "消息$i", "内容$i", "")
        Router.of("system/message").go(Screens.from())
        val screen = AppTest.build(SystemMessageActivity::class.java, AppTest.nextStarted()).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.list)!!
        AppTest.waitUntil { items(list).size == 20 }
        // The last row is the load-more footer; showing it asks for the next page.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        Screens.rows(list)
        AppTest.waitUntil { items(list).size == 25 }
        assertEquals("消息1", (items(list)[24] as MyMessageInfo).title)
    }

    /**
     * Searches depth first in preorder and returns the first view that passes the test, or null
     * when none does.
     */
    private fun find(view: View, test: (View) -> Boolean): View? = when {
        test(view) -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), test) }.firstOrNull()
        else -> null
    }

    @Test
    fun mineTabsMessageButtonOpensTheLastSystemMessageAndNoChats() {
        AppTest.server.sendMessage(AppTest.token, "提现申请已提交", "提现10.00元", "")
        // The home screen's last tab is the mine tab; its header holds the message button.
        val home = AppTest.build(MainActivity::class.java).setup().get()
        val tabs = home.findViewById<TabLayout>(R.id.tabs)!!
        tabs.getTabAt(tabs.tabCount - 1)!!.select()
        home.findViewById<View>(R.id.btn_message)!!.performClick()
        // Drains the recorded starts until MessageActivity turns up. If the starts run out first,
        // the sequence ends at null and first throws NoSuchElementException.
        val open = generateSequence { AppTest.nextStarted() }.first { it.component!!.className == MessageActivity::class.java.name }
        val screen = AppTest.build(MessageActivity::class.java, open).setup().get()
        // The binding is found from the list view; its info holds the latest system message, and
        // its list is the chat list.
        val binding = android.databinding.DataBindingUtil.findBinding<ActivityMessageBinding>(screen.findViewById<View>(R.id.list)!!)!!
        AppTest.waitUntil { binding.info?.title == "提现申请已提交" }
        // The chat service (NIM) is not there: the list holds only the empty row.
        assertTrue(items(binding.list).single() is ListEmptyData)

        // Finds the entry by its tag_link tag rather than by id, and clicks it to open the system
        // list.
        find(screen.window.decorView) { it.getTag(R.id.tag_link) == "system/message" }!!.performClick()
        assertEquals(SystemMessageActivity::class.java.name, AppTest.nextStarted().component!!.className)
    }

    @Test
    fun chatTabShowsAnEmptyListWithoutTheChatService() {
        val tab = Screens.host(MessageChatFragment())
        // Refreshes by hand and idles the looper so any posted result lands before the count is
        // read.
        tab.onRefresh()
        ShadowLooper.idleMainLooper()
        assertEquals(0, tab.view!!.findViewById<RecyclerView>(R.id.list)!!.adapter!!.itemCount)
    }

    @Test
    fun orderMessageOpensTheOrderAndIsThenRead() {
        AppTest.server.sendMessage(AppTest.token, "订单已被承接", "遛狗师承接了你的订单", "youchong://order/detail?orderId=O77")
        AppTest.server.sendMessage(AppTest.token, "获得勋章", "恭喜获得勋章", "youchong://medal/rank")
        val tab = Screens.host(MessageOrderFragment())
        val list = tab.view!!.findViewById<RecyclerView>(R.id.list)!!
        AppTest.waitUntil { items(list).isNotEmpty() }
        // Only the message about an order is an order message.
        val message = items(list).single() as MessageOrderInfo
        assertEquals("O77", message.orderId)
        assertFalse(message.isRead)
        // The row's first line is its unread marker.
        assertEquals(View.VISIBLE, ((Screens.rows(list)[0] as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0).visibility)

        Screens.rows(list)[0].performClick()
        val open = AppTest.nextStarted()
        assertEquals("com.obnotra.youchong.module.mine.ui.WalkdogOrderDetailActivity", open.component!!.className)
        assertEquals("O77", open.getStringExtra("orderId"))
        // The server marks the message read once it has been opened, so the test polls until it
        // is.
        AppTest.waitUntil { API.mine().messageOrder("0").blockingFirst().data.items.single().isRead }
    }

    @Test
    fun badgeShowsTheUnreadCountOnceItsViewIsAttached() {
        AppTest.server.sendMessage(AppTest.token, "a", "b", "")
        AppTest.server.sendMessage(AppTest.token, "c", "d", "")
        // -1 is a sentinel meaning the handler has not been called yet.
        var shown = -1
        val host = Screens.from()
        val badge = TextView(host)
        BadgeManager.bindBadge(badge, "message", BadgeManager.BadgeHandler { _, count -> shown = count })
        BadgeManager.setBadgeCount("message", unread())
        // Setting the count before the badge view is attached does not reach the handler.
        assertEquals(-1, shown)
        host.setContentView(badge)
        ShadowLooper.idleMainLooper()
        // Once the view is attached and the looper idles, the handler receives the 2 unread
        // messages.
        assertEquals(2, shown)
    }
}
