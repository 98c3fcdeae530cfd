package com.obnotra.youchong.module.mine

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.obnotra.youchong.R
import com.obnotra.youchong.common.module.main.api.user
import com.obnotra.youchong.common.module.mine.api.mine
import com.obnotra.youchong.support.AppTest.shows
import com.obnotra.youchong.support.AppTest.waitUntil
import com.obnotra.youchong.module.mine.ui.UserAlipayActivity
import com.obnotra.youchong.module.mine.ui.UserChangeAlipayActivity
import com.obnotra.youchong.support.AppTest
import ezy.app.net.API
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlipayTest {

    @get:Rule
    val fixture = AppTest.rule()

    @Test
    fun boundAccountIsShownAndChangingItVerifiesTheMobileFirst() {
        val phone = AppTest.logInNewUser()
        API.mine().authAlipayBind("auth-first", "").blockingFirst()
        val account = API.user().info().blockingFirst().data.alipay

        val shown = AppTest.build(UserAlipayActivity::class.java, Intent()
                .putExtra("apilay_name", account).putExtra("apilay_address", "").putExtra("apilay_phone", phone))
                .setup().get()
        waitUntil { shows(shown, account) }
        shown.findViewById<View>(R.id.btn_change_alipay)!!.performClick()
        val opened = shadowOf(shown).nextStartedActivity
        assertEquals(UserChangeAlipayActivity::class.java.name, opened.component!!.className)

        val change = AppTest.build(UserChangeAlipayActivity::class.java, opened).setup().get()
        val loginCode = AppTest.server.lastSmsCode(phone)
        change.findViewById<View>(R.id.btn_get_code)!!.performClick()
        waitUntil { AppTest.server.lastSmsCode(phone) != loginCode }
        val code = change.findViewById<EditText>(R.id.edit_code)!!
        code.setText(AppTest.server.lastSmsCode(phone))
        // The mobile code gives a credential; Alipay's own authorisation then runs, and the code
        // box is emptied for the next try.
        waitUntil { code.text.isEmpty() }
        assertEquals(account, API.user().info().blockingFirst().data.alipay)
    }
}
