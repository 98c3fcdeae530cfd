/*
 * Robolectric tests for the wallet: showing the balance, cashing out to a bound Alipay account,
 * and the cases where a cash-out is refused. Money is added on the server with
 * AppTest.server.credit, and balance() reads the result back from the server. bindAlipay has to
 * run before the cash-out screen opens, because the test waits for the account to appear in the
 * cached UserModel user. openCashOut must return before cashOut is used, so that the screen's
 * limits are in place when the amount is checked.
 */
package com.obnotra.youchong.module.mine

import android.view.View
import android.widget.EditText
import com.obnotra.youchong.R
import com.obnotra.youchong.common.model.UserModel
import com.obnotra.youchong.common.module.mine.api.mine
import com.obnotra.youchong.common.module.mine.ui.MyBalanceActivity
import com.obnotra.youchong.support.AppTest.shows
import com.obnotra.youchong.module.mine.ui.BalanceListActivity
import com.obnotra.youchong.module.mine.ui.CashOutActivity
import com.obnotra.youchong.support.AppTest
import ezy.app.net.API
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WalletTest {

    @get:Rule
    val fixture = AppTest.rule()

    /** Binds an Alipay payout account and waits until the app's cached account shows it. */
    private fun bindAlipay(code: String) {
        // Binds through the API directly, with an empty second argument, so no screen is involved.
        API.mine().authAlipayBind(code, "").blockingFirst()
        // Binding through the API does not update the cached user, so it is refreshed and the test
        // waits for the alipay field to be filled in.
        UserModel.refresh()
        AppTest.waitUntil { UserModel.user.value?.alipay != null }
    }

    /**
     * Converted to Double so assertEquals can compare it with a 0.001 tolerance.
     */
    private fun balance() = API.mine().walletBalance().blockingFirst().data.balance.toDouble()

    /** Opens the cash-out screen and waits until its limits and payout channels have loaded. */
    private fun openCashOut(): CashOutActivity {
        val cash = AppTest.open(CashOutActivity::class.java)
        // The line reads 最低提现金额0.0元 until the configuration arrives.
        AppTest.waitUntil(frameMs = 16) { shows(cash, "最低提现金额") && !shows(cash, "最低提现金额0.0元") }
        return cash
    }

    private fun cashOut(cash: CashOutActivity, amount: String) {
        AppTest.tick()
        cash.findViewById<EditText>(R.id.edit_amount)!!.setText(amount)
        cash.findViewById<View>(R.id.btn_extract)!!.performClick()
    }

    @Test
    fun balanceShownThenCashedOutToTheBoundAlipayAccountAndListed() {
        AppTest.logInNewUser()
        AppTest.server.credit(AppTest.token, 50.0, "代遛收入")
        bindAlipay("auth-wallet")

        val wallet = AppTest.build(MyBalanceActivity::class.java).setup().get()
        // shows matches substrings, so any text containing 50 satisfies this wait.
        AppTest.waitUntil { shows(wallet, "50") }
        wallet.findViewById<View>(R.id.btn_extract)!!.performClick()
        val opened = shadowOf(wallet).nextStartedActivityForResult
        assertEquals(CashOutActivity::class.java.name, opened.intent.component!!.className)
        // The balance screen starts cash-out for a result with request code 169.
        assertEquals(169, opened.requestCode)

        val cash = openCashOut()
        // Above the app's minimum of 1 yuan, which the server keeps too.
        cashOut(cash, "5")
        // The first wait ends on either a finish or a toast. If a toast came without a finish, the
        // second wait times out and fails the test instead of hanging.
        AppTest.waitUntil { cash.isFinishing || ShadowToast.getTextOfLatestToast() != null }
        AppTest.waitUntil { cash.isFinishing }
        // 50 credited minus 5 cashed out leaves 45.
        assertEquals(45.0, balance(), 0.001)

        val list = AppTest.build(BalanceListActivity::class.java).setup().get()
        AppTest.waitUntil { shows(list, "提现到支付宝") }
    }

    @Test
    fun amountOverTheBalanceOrUnderTheMinimumIsRefused() {
        AppTest.logInNewUser()
        AppTest.server.credit(AppTest.token, 30.0, "代遛收入")
        bindAlipay("auth-rules")
        val cash = openCashOut()

        // 31 is over the 30 credited, so it is refused.
        cashOut(cash, "31")
        assertEquals("超出可提现金额", ShadowToast.getTextOfLatestToast())
        // 0.5 is under the 1 yuan minimum. Both checks run right after the click, so the toasts
        // are shown without waiting for the server.
        cashOut(cash, "0.5")
        assertEquals("提现金额最低为1元", ShadowToast.getTextOfLatestToast())

        assertFalse(cash.isFinishing)
        assertEquals(30.0, balance(), 0.001)
    }

    @Test
    fun withoutAnAlipayAccountNothingIsCashedOut() {
        val phone = AppTest.logInNewUser()
        AppTest.server.credit(AppTest.token, 30.0, "代遛收入")
        // Waits until the cached user has loaded, so the screen sees an account that has no Alipay
        // binding rather than one that has not loaded yet.
        AppTest.waitUntil { UserModel.user.value?.mobile == phone }
        val cash = openCashOut()

        cashOut(cash, "20")
        // There is no event to wait for here, so the test lets 1.5 seconds of wall time pass,
        // which gives any request the chance to run before the balance is checked.
        val end = System.currentTimeMillis() + 1500
        AppTest.waitUntil { System.currentTimeMillis() > end }

        assertFalse(cash.isFinishing)
        assertEquals(30.0, balance(), 0.001)
    }
}
