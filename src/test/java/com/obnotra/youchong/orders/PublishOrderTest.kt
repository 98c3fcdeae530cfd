/*
 * Drives PublishAgencyWalkActivity from a logged-in account through the form, the payment dialog
 * and the map address screen. It then checks the outcome both on screen and in the orders the
 * server returns through OrderFixtures. fillForm is the shared starting point: it adds and picks
 * one dog, feeds back an address result and sets a two-hour window, which gives the 24.00 cost
 * that several tests compare against. pickTime steers the date-time dialog with synthetic drags on
 * its hour wheel, and submitAndPay presses commit and then the pay button of the dialog that
 * follows. Refusal tests rely on the toast text and on the cost or server order staying as
 * fillForm left them.
 */
package com.obnotra.youchong.orders

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.SystemClock
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obnotra.youchong.R
import com.obnotra.youchong.databinding.DateTimePickerBinding
import com.obnotra.youchong.databinding.DogEditBinding
import com.obnotra.youchong.databinding.MapSearchBinding
import com.obnotra.youchong.databinding.MineDogListItemBinding
import com.obnotra.youchong.databinding.PaymentResultBinding
import com.obnotra.youchong.module.dog.event.DogChangedEvent
import com.obnotra.youchong.module.dog.ui.PublishAgencyWalkActivity
import com.obnotra.youchong.module.dog.ui.PublishAgencyWalkFinishActivity
import com.obnotra.youchong.module.dog.ui.SelectMapAddressActivity
import com.obnotra.youchong.support.AppTest
import com.obnotra.youchong.common.module.mine.api.mine
import com.pl.wheelview.WheelView
import ezy.app.rx.EventBus
import ezy.ui.widget.recyclerview.adapter.EndlessAdapter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Publish a walk-for-me order on PublishAgencyWalkActivity and pay for it. */
@RunWith(RobolectricTestRunner::class)
class PublishOrderTest {

    @get:Rule
    val fixture = AppTest.rule()

    /**
     * Fills the form as a user does: taps the dog, gets the address back from the map screen,
     * picks start and end (next month, 00 and 02 o'clock: a two-hour walk), types title and needs.
     */
    private fun fillForm(): PublishAgencyWalkActivity {
        // The dog is added before the screen opens, so the dog list has an entry to load.
        OrderFixtures.addDog("Lucky")
        val activity = AppTest.open(PublishAgencyWalkActivity::class.java)
        // The binding is taken from the activity's content root; getBinding gives null for any
        // other view, and the !! turns that into a failure.
        val binding = DataBindingUtil.getBinding<DogEditBinding>(
                activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        // Waits for both the adapter data and the first row view, because performClick needs an
        // attached child.
        AppTest.waitUntil { (binding.dogList.adapter as EndlessAdapter).items.isNotEmpty() && binding.dogList.childCount > 0 }
        // Tapping the first row picks Lucky as the only dog for the order.
        binding.dogList.getChildAt(0).performClick()

        binding.selectAddressButton.performClick()
        // Robolectric records the intent started for a result instead of opening the map screen,
        // so the test answers that intent itself.
        val map = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.obnotra.youchong.module.dog.ui.SelectMapAddressActivity", map.intent.component!!.className)
        // Delivers an address with the same selector_ keys that SelectMapAddressActivity puts in
        // its result, as the map tests below check.
        shadowOf(activity).receiveResult(map.intent, 2, Intent().putExtra("selector_address", "Chaoyang Park")
                .putExtra("selector_adCode", "110105").putExtra("selector_latitude", "39.94")
                .putExtra("selector_longitude", "116.47"))

        // The start is set through dogNameView and the end through addressView. Hours 0 and 2 give
        // 120 minutes, which for one dog makes 24.00.
        pickTime(binding.dogNameView, 0)
        pickTime(binding.addressView, 2)
        binding.titleEdit.setText("Walk Lucky")
        binding.descEdit.setText("Two hours in the park")
        return activity
    }

    /** Picks the hour on today's day next month, or with [thisMonth] today. */
    private fun pickTime(button: View, hour: Int, thisMonth: Boolean = false) {
        // Opens the date-time dialog. Its binding is found from the confirm button because
        // findBinding walks up to the bound root.
        button.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val picker = DataBindingUtil.findBinding<DateTimePickerBinding>(dialog.findViewById<View>(R.id.btn_confirm)!!)!!
        // Moves one month ahead; with thisMonth the next line steps back to the current month.
        picker.calendarView.scrollToNext()
        if (thisMonth) picker.calendarView.scrollToPre()
        // One wheel row is taken as 40 dp, converted to pixels with the screen density.
        val row = 40f * button.resources.displayMetrics.density
        // The first drag, 30 rows, moves the wheel far past its end. The second drag then goes
        // hour rows the other way from that known position; for example, hour 2 drags back by 2
        // rows.
        drag(picker.hourWheel, 30 * row)
        drag(picker.hourWheel, -hour * row)
        // Lets the wheel's scroll settle before confirm reads the picked time.
        AppTest.waitUntil { true }
        picker.confirmButton.performClick()
        AppTest.waitUntil { true }
    }

    /**
     * Sends down, move and up events 10 ms apart at x 0, starting at y 500. A positive dy moves
     * the finger down the screen.
     */
    private fun drag(wheel: WheelView, dy: Float) {
        val t = SystemClock.uptimeMillis()
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, 500f, 0))
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 0f, 500f + dy, 0))
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 0f, 500f + dy, 0))
    }

    /**
     * The payment dialog appears only after the commit is handled, which is why the wait for
     * btn_pay is needed.
     */
    private fun submitAndPay(activity: PublishAgencyWalkActivity) {
        activity.findViewById<View>(R.id.btn_commit)!!.performClick()
        AppTest.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_pay) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_pay)!!.performClick()
    }

    @Test
    fun publishAndPayFromBalanceOpensFinishScreenAndServerHoldsPaidOrder() {
        val phone = AppTest.logInNewUser()
        OrderFixtures.fund(100.0)
        val activity = fillForm()
        AppTest.waitUntil(frameMs = 16) { AppTest.shows(activity, "24.00") } // 120 minutes x 1 dog x 0.2
        submitAndPay(activity)

        // Paying from the balance finishes the publish screen and starts the finish screen; the
        // server then lists the order with status 1.
        AppTest.waitUntil { activity.isFinishing }
        assertEquals(PublishAgencyWalkFinishActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // single also checks that this account has published exactly one order.
        val order = OrderFixtures.myOrders(0).single()
        assertEquals(1, order.status)
        assertEquals("Walk Lucky", order.title)
        assertEquals("24.00", order.amount)
    }

    @Test
    fun alipayAnswersUnpaidAndTheScreenShowsPaymentFailed() {
        AppTest.logInNewUser() // no balance: the dialog preselects Alipay
        val activity = fillForm()
        submitAndPay(activity)

        // A failed payment shows a result dialog, and its btn_repay marks the failure.
        AppTest.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_repay) != null }
        val result = DataBindingUtil.findBinding<PaymentResultBinding>(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_repay)!!)!!
        // Applies the bound values to the views before the button text is read.
        result.executePendingBindings()
        assertEquals("重新支付", result.confirmButton.text.toString())
        // Status 0 is the unpaid state, the same one payingMoreThanTheBalanceIsRefused expects.
        assertEquals(0, OrderFixtures.myOrders(0).single().status)
        // Drains every recorded start, so the finish screen cannot hide behind another started
        // activity.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.mapNotNull { it.component?.className }.toList()
        assertEquals(false, PublishAgencyWalkFinishActivity::class.java.name in started)
    }

    @Test
    fun addressPickedOnTheMapComesBackToThePublishScreen() {
        AppTest.logInNewUser()
        // Sets the location the map screen starts from: latitude, longitude, city and area code.
        // The assertions below read these values back.
        System.setProperty("youchong.location", "30.274085,120.155070,杭州市,330106")
        val publish = AppTest.open(PublishAgencyWalkActivity::class.java)
        publish.findViewById<View>(R.id.btn_select_address)!!.performClick()
        val started = shadowOf(publish).nextStartedActivityForResult

        // Opens the recorded intent as a real activity, so the map screen gets the same extras
        // that the publish screen sent.
        val map = AppTest.open(SelectMapAddressActivity::class.java, started.intent)
        val binding = DataBindingUtil.getBinding<MapSearchBinding>(
                map.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        AppTest.waitUntil { AppTest.shows(map, "杭州市") }
        // Saving finishes the map screen with the picked address as its result.
        binding.saveText.performClick()

        assertEquals(true, map.isFinishing)
        val result = shadowOf(map).resultIntent
        assertEquals("330106", result.getStringExtra("selector_adCode"))
        assertEquals("30.274085", result.getStringExtra("selector_latitude"))
        // Hands the map screen's own result code and intent back to the publish screen, as a
        // return from that screen would.
        shadowOf(publish).receiveResult(started.intent, shadowOf(map).resultCode, result)
        AppTest.waitUntil { true }
        assertEquals(true, AppTest.shows(publish, "杭州市"))
    }

    @Test
    fun addressPickedAfterMovingTheMapComesBackWithItsCoordinates() {
        AppTest.logInNewUser()
        System.setProperty("youchong.location", "30.274085,120.155070,杭州市,330106")
        val map = AppTest.open(SelectMapAddressActivity::class.java)
        val binding = DataBindingUtil.getBinding<MapSearchBinding>(
                map.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        AppTest.waitUntil { AppTest.shows(map, "杭州市") }

        // The user drags the map about 330 m north, still within the same area.
        binding.mapView.map.moveCamera(com.amap.api.maps.CameraUpdateFactory.newLatLngZoom(com.amap.api.maps.model.LatLng(30.277085, 120.155070), 15f))
        // Lets the camera move reach the map screen before saving.
        AppTest.waitUntil { true }
        binding.saveText.performClick()

        assertEquals(true, map.isFinishing)
        // The result carries the camera's new latitude, not the one from the starting location.
        assertEquals("30.277085", shadowOf(map).resultIntent.getStringExtra("selector_latitude"))
    }

    @Test
    fun payingMoreThanTheBalanceIsRefused() {
        val phone = AppTest.logInNewUser()
        OrderFixtures.fund(5.0)
        val id = OrderFixtures.publish()
        // Calls the payment API directly. A one-hour order at the rate used above costs 12.00, so
        // 5.00 falls short and the server refuses.
        val reply = ezy.app.net.API.mine().orderPay(id, "balance").blockingFirst()
        assertEquals(400, reply.code)
        assertEquals("余额不足", reply.message)
        assertEquals(0, OrderFixtures.myOrders(0).single().status)
    }

    @Test
    fun emptyTitleIsRefusedBeforeAnythingIsSent() {
        AppTest.logInNewUser()
        val activity = fillForm()
        // Clears only the title after fillForm, so the empty-title check is the only one that can
        // refuse.
        activity.findViewById<TextView>(R.id.fld_title)!!.text = ""
        activity.findViewById<View>(R.id.btn_commit)!!.performClick()
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast())
        // No order reaches the server, so the refusal happens before any request.
        assertEquals(0, OrderFixtures.myOrders(0).size)
    }

    /** Submits the form and checks the order went out with the times fillForm picked. */
    private fun sentAtTheFormsCost(activity: PublishAgencyWalkActivity) {
        activity.findViewById<View>(R.id.btn_commit)!!.performClick()
        AppTest.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_pay) != null }
        // The sent amount is still 24.00, which shows the 00:00 to 02:00 window from fillForm
        // survived.
        assertEquals("24.00", OrderFixtures.myOrders(0).single().amount)
    }

    @Test
    fun aStartRefusedAsTooSoonIsNotSent() {
        AppTest.logInNewUser()
        val activity = fillForm()
        // With thisMonth the day stays today, and 00:00 today has already passed, so the start is
        // refused and the earlier choice stays.
        pickTime(OrderFixtures.bindingIn<DogEditBinding>(activity.window.decorView)!!.dogNameView, 0, thisMonth = true) // today at 00: already past
        assertEquals("发布时间要求至少提前30分钟", ShadowToast.getTextOfLatestToast())
        sentAtTheFormsCost(activity)
    }

    @Test
    fun anEndRefusedAsTooShortIsNotSent() {
        AppTest.logInNewUser()
        val activity = fillForm()
        // Start and end both at 00:00 would make a walk of zero length.
        pickTime(OrderFixtures.bindingIn<DogEditBinding>(activity.window.decorView)!!.addressView, 0) // the start itself
        assertEquals("单次服务时间不能小于30分钟", ShadowToast.getTextOfLatestToast())
        sentAtTheFormsCost(activity)
    }

    @Test
    fun aStartAfterTheEndIsRefusedAndTheCostStays() {
        AppTest.logInNewUser()
        val activity = fillForm()
        val binding = OrderFixtures.bindingIn<DogEditBinding>(activity.window.decorView)!!
        // A start after the end is refused with the same too-short message, and the shown cost
        // keeps the two-hour value.
        pickTime(binding.dogNameView, 3) // an hour after the 02:00 end
        assertEquals("单次服务时间不能小于30分钟", ShadowToast.getTextOfLatestToast())
        assertEquals("24.00", binding.suffix)
    }

    @Test
    fun aDogAddedMeanwhileLeavesTheCostAtTheDogsPicked() {
        AppTest.logInNewUser()
        val activity = fillForm()
        val binding = OrderFixtures.bindingIn<DogEditBinding>(activity.window.decorView)!!
        // Adds Max on the server while the screen is open; the posted event then makes the list
        // reload.
        OrderFixtures.addDog("Max")
        EventBus.post(DogChangedEvent()) // what the add-dog screen posts once the dog is saved
        val adapter = binding.dogList.adapter as EndlessAdapter
        // Waits until the reload holds both dogs and the first row is bound to the new first item,
        // so the click below acts on fresh rows.
        AppTest.waitUntil(frameMs = 16) {
            adapter.items.size == 2 && binding.dogList.childCount > 0 &&
                    DataBindingUtil.findBinding<MineDogListItemBinding>(binding.dogList.getChildAt(0))?.dogInfo === adapter.items[0]
        }
        // One more tick lets the re-bound rows finish before the click.
        AppTest.tick()
        binding.dogList.getChildAt(0).performClick() // Lucky again, the only dog picked
        // The cost stays at one dog, so the reload does not count Max as picked.
        assertEquals("24.00", binding.suffix)
    }
}
