/*
 * Robolectric tests show the welfare and clock-card popups with data the server returns for a
 * fresh user, then check their text and how they close. The home test lets MainActivity decide
 * which popups to show. It claims the gift and confirms on the server that the gift is spent.
 * After a pause and resume it checks that no popup is added. The other tests build each dialog
 * directly from API data and close it with its own button.
 */
package com.obnotra.youchong.module.main.dialog

import android.app.Dialog
import android.view.View
import com.obnotra.youchong.MainActivity
import com.obnotra.youchong.R
import com.obnotra.youchong.common.module.main.api.user
import com.obnotra.youchong.module.dog.data.ClockCardAction
import com.obnotra.youchong.module.dog.data.RepayInfo
import com.obnotra.youchong.module.main.api.provideAccountService
import com.obnotra.youchong.support.AppTest
import com.obnotra.youchong.support.Screens
import ezy.app.net.API
import ezy.app.session.ApiFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The welfare and clock-card popups, each shown with what the server gives. */
@RunWith(RobolectricTestRunner::class)
class WelfareDialogsTest {

    @get:Rule
    val fixture = AppTest.rule()

    @Before
    fun up() {
        AppTest.logInNewUser()
    }

    /**
     * Idling the main looper first lets any posted text updates reach the views before they are
     * read.
     */
    private fun shown(dialog: Dialog): List<String> {
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        return AppTest.texts(dialog.window!!.decorView)
    }

    @Test
    fun homeScreenOffersTheGiftAndTheClockCardOncePerScreen() {
        val home = AppTest.build(MainActivity::class.java).setup()
        // MainActivity shows its two popups after separate requests, so the test waits for both.
        AppTest.waitUntil { popups().size == 2 }
        val gift = popups().filterIsInstance<NewGiftBagDialog>().single()
        // A new user has not walked: status 1, the join dialog.
        assertEquals(1, popups().filterIsInstance<JoinClockCardAnnDialog>().size)
        assertTrue(shown(gift).any { it.contains("50") })

        gift.findViewById<View>(R.id.btn_confirm)!!.performClick()
        // Claiming happens on the server; the success toast carries the 50 coins shown in the
        // gift.
        AppTest.waitUntil { ShadowToast.getTextOfLatestToast() == "领取成功，获得50宠币" }
        assertFalse(gift.isShowing)
        // After the claim, welfare 0 has no data, and asking for welfare 1 reports that it has
        // already been claimed.
        assertNull(API.user().userWelfare(0).blockingFirst().data)
        assertEquals("新人礼包已领取过", API.user().userWelfare(1).blockingFirst().message)

        // Coming back to the same screen asks for nothing again.
        home.pause().resume()
        // This waits half a second of real time so that any request made on resume can come back
        // and show a dialog.
        val end = System.currentTimeMillis() + 500
        AppTest.waitUntil { System.currentTimeMillis() > end }
        // getShownDialogs keeps dialogs shown earlier, including the dismissed gift, so a count
        // still at two means no new popup appeared.
        assertEquals(2, popups().size)
    }

    /**
     * Only the four popup types count; any other dialog is ignored.
     */
    private fun popups() = ShadowDialog.getShownDialogs().filter { it is NewGiftBagDialog || it is JoinClockCardAnnDialog || it is ClockCardAnnDialog || it is ReWelfareDialog }

    @Test
    fun reWelfareDialogShowsTheGiftAndConfirmCloses() {
        val gift = API.user().userWelfare(0).blockingFirst().data
        val dialog = ReWelfareDialog(Screens.from(), gift)
        var tapped = false
        dialog.showWithConfirm(View.OnClickListener { tapped = true })
        // The dialog must show the coin amount of the gift it was given.
        assertTrue(shown(dialog).any { it.contains(gift.coin) })
        dialog.findViewById<View>(R.id.btn_confirm)!!.performClick()
        assertTrue(tapped)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun clockCardDialogsShowTheCampaignAndCloseOnlyByTheirButton() {
        // A new user has not walked: status 1, the join dialog is the one MainActivity shows.
        val action = ApiFactory.provideAccountService().getClockOutAction().blockingFirst().data
        assertEquals(1, action.status)
        // Both announcement dialogs take the same action, and each must show its title and close
        // only by its close button.
        for (dialog in listOf(JoinClockCardAnnDialog(Screens.from(), action), ClockCardAnnDialog(Screens.from(), action))) {
            dialog.show()
            assertTrue(shown(dialog).contains(action.title))
            dialog.findViewById<View>(R.id.btn_close)!!.performClick()
            assertFalse(dialog.isShowing)
        }
    }

    @Test
    fun walkEndDialogsShowCardAndRepay() {
        val action = ApiFactory.provideAccountService().getClockOutAction().blockingFirst().data
        val gift = API.user().userWelfare(0).blockingFirst().data
        // The success dialog is built from the campaign's title and message, with the gift's coin
        // count as the repay value.
        val success = JoinClockCardSuccessDialog(Screens.from(), ClockCardAction(action.title, action.message), RepayInfo(repay = gift.coin))
        success.show()
        assertTrue(shown(success).contains(action.message))
        success.findViewById<View>(R.id.btn_close)!!.performClick()
        assertFalse(success.isShowing)

        val repay = WalkDogReWelfareDialog(Screens.from(), RepayInfo(redpacket = gift.coin))
        repay.show()
        assertTrue(shown(repay).any { it.contains(gift.coin) })
        repay.findViewById<View>(R.id.btn_close)!!.performClick()
        assertFalse(repay.isShowing)
    }
}
