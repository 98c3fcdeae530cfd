/*
 * Robolectric tests that take a dog-walk order through its life: found and accepted by a walker,
 * started and finished, rated, and completed, cancelled or paid by the owner. OrderFixtures
 * publishes, funds and certifies, and statusOf reads an order's status for the current account,
 * with the second argument telling the two sides apart. Switching sides works in two ways.
 * logInNewUser makes a fresh account current. Saving the current access token and restoring it
 * later with TokenManager.updateToken returns to an earlier account, so owner and walker can act
 * on the same order. Many steps call the API directly and only the step under test goes through a
 * screen.
 */
package com.obnotra.youchong.orders

import com.obnotra.youchong.support.AppTest
import android.content.Intent
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.view.View
import com.obnotra.youchong.R
import com.obnotra.youchong.common.AppPrefs
import com.obnotra.youchong.common.module.dog.api.walkDog
import com.obnotra.youchong.common.module.mine.api.mine
import com.obnotra.youchong.databinding.DualButtonBinding
import com.obnotra.youchong.databinding.MineWalkDogOrderDetailBinding
import com.obnotra.youchong.module.dog.ui.DogStatusEvaluateActivity
import com.obnotra.youchong.module.dog.ui.ReplaceWalkDogListFragment
import com.obnotra.youchong.module.dog.ui.ReplaceWalkDogMapActivty
import com.obnotra.youchong.module.mine.ui.WalkdogOrderDetailActivity
import ezy.app.net.API
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import okhttp3.MultipartBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A walker finds and accepts an order, carries it out and rates it; the owner completes or cancels. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailTest {

    @get:Rule
    val fixture = AppTest.rule()

    private fun openDetail(orderId: String): WalkdogOrderDetailActivity {
        // Waiting until the binding holds the order detail makes sure the buttons act on a loaded
        // order.
        val activity = AppTest.open(WalkdogOrderDetailActivity::class.java, Intent().putExtra("orderId", orderId))
        val binding = OrderFixtures.bindingIn<MineWalkDogOrderDetailBinding>(activity.window.decorView)!!
        AppTest.waitUntil { binding.orderDetail != null }
        return activity
    }

    /** Taps the given button of the two-button dialog shown last. */
    private fun answerDialog(right: Boolean) {
        // Waits until the latest dialog has a two-button binding, then looks it up again to click
        // it.
        AppTest.waitUntil { OrderFixtures.latestDialogView()?.let { OrderFixtures.bindingIn<DualButtonBinding>(it) } != null }
        val dialog = OrderFixtures.bindingIn<DualButtonBinding>(OrderFixtures.latestDialogView()!!)!!
        (if (right) dialog.rightButton else dialog.leftButton).performClick()
    }

    /**
     * A form body with the order id and a fixed coordinate, as the map screen sends it.
     */
    private fun multipart(orderId: String) = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("orderId", orderId).addFormDataPart("coordinate", "39.94,116.47").build()

    /** A paid order taken by a new certified walker, who stays logged in. */
    private fun orderTakenByANewWalker(): String {
        // The first login becomes the owner and publishes a paid order; the second login becomes
        // the walker, who is certified and accepts it.
        val orderId = OrderFixtures.publishPaid(AppTest.logInNewUser())
        AppTest.logInNewUser()
        OrderFixtures.certify()
        API.walkDog().walkdogReceiveOrder(orderId).blockingFirst()
        return orderId
    }

    @Test
    fun certifiedWalkerFindsTheOrderInHisAreaAndAcceptsIt() {
        val owner = AppTest.logInNewUser()
        val orderId = OrderFixtures.publishPaid(owner)
        AppTest.logInNewUser()
        OrderFixtures.certify()

        // Sets the current city and area in AppPrefs before the list fragment is created, so the
        // list is loaded for that area.
        AppPrefs.setCurCityName("北京市")
        AppPrefs.setCurAreaName("朝阳区")
        AppPrefs.setCurAreaCode("110105")
        val host = AppTest.open(FragmentActivity::class.java)
        // commitNow attaches the fragment right away, so its list can be looked up on the next
        // line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ReplaceWalkDogListFragment()).commitNow()
        val list = host.findViewById<RecyclerView>(R.id.list)!!
        // Waits both for the order's item and for at least one laid-out child, so the view holder
        // found below exists.
        AppTest.waitUntil { (list.adapter as EndlessAdapter).items.any { (it as? com.obnotra.youchong.module.dog.data.ReplaceWalkDogListInfo)?.orderId == orderId } && list.childCount > 0 }
        AppTest.tick()
        val row = (list.adapter as EndlessAdapter).items.indexOfFirst { (it as? com.obnotra.youchong.module.dog.data.ReplaceWalkDogListInfo)?.orderId == orderId }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(WalkdogOrderDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(orderId, opened.getStringExtra("orderId"))

        val detail = openDetail(orderId)
        detail.findViewById<View>(R.id.btn_receive_order)!!.performClick()
        answerDialog(right = true)
        AppTest.waitUntil { ShadowToast.getTextOfLatestToast() == "接单成功" }
        // After acceptance the walker's side reports status 2.
        assertEquals(2, OrderFixtures.statusOf(orderId, 1))
    }

    @Test
    fun uncertifiedWalkerIsSentToBecomeOne() {
        val owner = AppTest.logInNewUser()
        val orderId = OrderFixtures.publishPaid(owner)
        AppTest.logInNewUser()

        val detail = openDetail(orderId)
        detail.findViewById<View>(R.id.btn_receive_order)!!.performClick()
        // Accepting still asks for confirmation; the uncertified walker is then sent to the
        // certification screen instead.
        answerDialog(right = true)
        assertEquals("com.obnotra.youchong.module.mine.ui.UserBecomeWalkDogPersonActivity",
                shadowOf(detail).nextStartedActivity.component!!.className)
        // The order is not taken and stays at status 1.
        assertEquals(1, API.mine().orderReplaceDetail(orderId).blockingFirst().data.status)
    }

    @Test
    fun walkerStartsCompletesAndRatesTheWalk() {
        val orderId = orderTakenByANewWalker()
        // What the walker's map screen sends on its start and finish buttons.
        assertEquals(200, API.walkDog().walkdogReplaceStart(multipart(orderId)).blockingFirst().code)
        assertEquals(1, API.walkDog().walkdogReplacerReplaceInfo().blockingFirst().data.single { it.orderId == orderId }.status) // walking
        assertEquals(200, API.walkDog().walkdogReplaceCompletion(multipart(orderId)).blockingFirst().code)

        val rate = AppTest.open(DogStatusEvaluateActivity::class.java, Intent().putExtra("orderId", orderId))
        // A mood has to be chosen, or the commit is refused, as the next test shows.
        rate.findViewById<View>(R.id.btn_happy_selector)!!.performClick()
        rate.findViewById<android.widget.EditText>(R.id.fld_mark)!!.setText("Lucky ran a lot")
        rate.findViewById<View>(R.id.btn_commit)!!.performClick()
        AppTest.waitUntil { rate.isFinishing }
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast())
        val info = API.walkDog().walkdogHostOrderDetail(orderId).blockingFirst().data
        assertEquals("Lucky ran a lot", info.evaluateMark)
        // After rating, the walker's side reports status 4.
        assertEquals(4, OrderFixtures.statusOf(orderId, 1))
    }

    @Test
    fun rateWithoutMoodIsRefused() {
        AppTest.logInNewUser()
        // R1 is never published, because the refusal happens before any request.
        val rate = AppTest.open(DogStatusEvaluateActivity::class.java, Intent().putExtra("orderId", "R1"))
        rate.findViewById<android.widget.EditText>(R.id.fld_mark)!!.setText("fine")
        rate.findViewById<View>(R.id.btn_commit)!!.performClick()
        assertEquals("请选择狗狗心情", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun ownerConfirmsTheFinishedWalkAndTheWalkerIsPaid() {
        val owner = AppTest.logInNewUser()
        val orderId = OrderFixtures.publishPaid(owner)
        // Saves the owner's token so the test can switch back after walking the order as the
        // walker.
        val ownerToken = ezy.app.net.Session.token!!.accessToken
        AppTest.logInNewUser()
        OrderFixtures.certify()
        val walkerToken = ezy.app.net.Session.token!!.accessToken
        API.walkDog().walkdogReceiveOrder(orderId).blockingFirst()
        API.walkDog().walkdogReplaceStart(multipart(orderId)).blockingFirst()
        API.walkDog().walkdogReplaceCompletion(multipart(orderId)).blockingFirst()
        // Makes the owner current again without a new login, so the detail opens in the owner's
        // view.
        ezy.app.session.TokenManager.updateToken(ezy.app.data.Token().apply { accessToken = ownerToken })

        val detail = openDetail(orderId)
        detail.findViewById<View>(R.id.btn_send_confirm)!!.performClick()
        AppTest.waitUntil { detail.isFinishing }
        assertEquals("订单已完成", ShadowToast.getTextOfLatestToast())
        // Both sides report status 5, and the second check is read with the walker's token.
        assertEquals(5, OrderFixtures.statusOf(orderId, 0))
        ezy.app.session.TokenManager.updateToken(ezy.app.data.Token().apply { accessToken = walkerToken })
        assertEquals(5, OrderFixtures.statusOf(orderId, 1))
    }

    @Test
    fun ownerCancelsAPaidOrderAndGetsTheMoneyBack() {
        val owner = AppTest.logInNewUser()
        val orderId = OrderFixtures.publishPaid(owner)
        val detail = openDetail(orderId)
        detail.findViewById<View>(R.id.btn_send_cancel)!!.performClick()
        AppTest.waitUntil { detail.isFinishing }
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast())
        assertEquals(7, OrderFixtures.statusOf(orderId, 0))
        // The refund brings the owner's balance to 100.0.
        assertEquals(100.0, API.mine().walletBalance().blockingFirst().data.balance.toDouble(), 0.001)
    }

    @Test
    fun ownerPaysAnUnpaidOrderFromTheDetail() {
        val owner = AppTest.logInNewUser()
        // Funds 50 first, so paying from the wallet can succeed.
        OrderFixtures.fund(50.0)
        val orderId = OrderFixtures.publish()
        val detail = openDetail(orderId)
        detail.findViewById<View>(R.id.btn_send_pay)!!.performClick()
        AppTest.waitUntil { OrderFixtures.latestDialogView()?.findViewById<View>(R.id.btn_pay) != null }
        OrderFixtures.latestDialogView()!!.findViewById<View>(R.id.btn_pay)!!.performClick()
        AppTest.waitUntil { detail.isFinishing }
        assertEquals("付款成功", ShadowToast.getTextOfLatestToast())
        assertEquals(1, OrderFixtures.statusOf(orderId, 0))
        // Only checked as less than 50, so the price does not need to be known.
        assertTrue(API.mine().walletBalance().blockingFirst().data.balance < 50f)
    }

    @Test
    fun walkerStartsAndFinishesOnTheMapScreen() {
        val orderId = orderTakenByANewWalker()

        val map = AppTest.open(ReplaceWalkDogMapActivty::class.java)
        val binding = OrderFixtures.bindingIn<com.obnotra.youchong.databinding.DogMapBinding>(map.window.decorView)!!
        // Runs pending bindings first, so the button text matches the latest replaceInfo.
        fun word() = binding.run { executePendingBindings(); statusButton.text.toString() }
        AppTest.waitUntil { binding.replaceInfo?.orderId == orderId }
        assertEquals("开始代遛", word())
        binding.statusButton.performClick()
        AppTest.waitUntil { binding.replaceInfo?.status == 1 }
        // The first fix, sent as the map opened, was answered without a refusal.
        assertEquals(0, ShadowToast.shownToastCount())
        // Starting moves the walker's side from 2 to 3, and finishing moves it to 4; the button
        // text changes with each step.
        assertEquals(3, OrderFixtures.statusOf(orderId, 1))
        assertEquals("完成代遛", word())
        binding.statusButton.performClick()
        AppTest.waitUntil { binding.replaceInfo?.status == 2 }
        assertEquals(4, OrderFixtures.statusOf(orderId, 1))
        assertEquals("马上评价", word())
    }

    @Test
    fun walkerMapUploadsEachNewPositionAndFinishesAtTheLatest() {
        val orderId = orderTakenByANewWalker()
        API.walkDog().walkdogReplaceStart(multipart(orderId)).blockingFirst()
        // The location the map receives comes from this property as four comma-separated fields:
        // latitude, longitude, city, area code.
        System.setProperty("youchong.location", "30.2500,120.1500,杭州市,330106")

        val map = AppTest.open(ReplaceWalkDogMapActivty::class.java)
        val binding = OrderFixtures.bindingIn<com.obnotra.youchong.databinding.DogMapBinding>(map.window.decorView)!!
        AppTest.waitUntil { binding.replaceInfo?.orderId == orderId }
        // The walker moves on; a later fix reaches the order's route as well.
        System.setProperty("youchong.location", "30.2530,120.1500,杭州市,330106")
        AppTest.waitUntil(frameMs = 100) {
            API.walkDog().walkdogReplacerReplaceInfo().blockingFirst().data.first { it.orderId == orderId }
                    .routes.any { Math.abs(it.latitude - 30.2530) < 1e-6 }
        }
        // Finishing sends where the walker stands now, not the first fix.
        binding.statusButton.performClick()
        AppTest.waitUntil { binding.replaceInfo?.status == 2 }
        // The last route point is the finishing position, so finishing sent the latest fix rather
        // than the first.
        assertEquals(30.2530, API.walkDog().walkdogReplacerReplaceInfo().blockingFirst().data.first { it.orderId == orderId }
                .routes.last().latitude, 1e-6)
    }

    @Test
    fun ownerFollowsTheWalkOnHisOrderMap() {
        val owner = AppTest.logInNewUser()
        val orderId = OrderFixtures.publishPaid(owner)
        val ownerToken = ezy.app.net.Session.token!!.accessToken
        AppTest.logInNewUser()
        OrderFixtures.certify()
        API.walkDog().walkdogReceiveOrder(orderId).blockingFirst()
        API.walkDog().walkdogReplaceStart(multipart(orderId)).blockingFirst()
        // Switches back to the owner after the walk has started.
        ezy.app.session.TokenManager.updateToken(ezy.app.data.Token().apply { accessToken = ownerToken })

        val map = AppTest.open(com.obnotra.youchong.module.dog.ui.MyOrderMapActivty::class.java, Intent().putExtra("orderId", orderId))
        val binding = OrderFixtures.bindingIn<com.obnotra.youchong.databinding.HostOrderDetailBinding>(map.window.decorView)!!
        AppTest.waitUntil { binding.orderDetail != null }
        // Read from the owner's order map binding once it has loaded.
        assertEquals(1, binding.orderDetail!!.status) // walking
    }
}
