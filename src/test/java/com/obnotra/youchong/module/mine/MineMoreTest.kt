package com.obnotra.youchong.module.mine

import com.obnotra.youchong.support.AppTest
import android.content.Intent
import android.view.View
import com.obnotra.youchong.R
import com.obnotra.youchong.common.module.main.api.user
import com.obnotra.youchong.common.module.mine.api.mine
import com.obnotra.youchong.common.module.mine.ui.MyPetEggActivity
import com.obnotra.youchong.module.dog.ui.OtherUserPagerActivity
import com.obnotra.youchong.support.AppTest.shows
import com.obnotra.youchong.support.AppTest.waitUntil
import com.obnotra.youchong.module.mine.ui.AboutUsActivity
import com.obnotra.youchong.module.mine.ui.PetCoinListActivity
import ezy.app.net.API
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MineMoreTest {

    @Before
    fun up() = AppTest.up()

    @After
    fun down() = AppTest.down()

    @Test
    fun petCoinRecordsListTheTaskReward() {
        AppTest.logInNewUser()
        API.mine().walletPetcoin().blockingFirst()
        val list = AppTest.build(PetCoinListActivity::class.java).setup().get()
        waitUntil { shows(list, "任务奖励：绑定手机号") }
    }

    @Test
    fun petEggIsReceivedFromTheEggScreen() {
        AppTest.logInNewUser()
        val egg = AppTest.build(MyPetEggActivity::class.java).setup().get()
        waitUntil { API.mine().walletEggInfo().blockingFirst().data != null }
        egg.findViewById<View>(R.id.btn_get)!!.performClick()
        waitUntil { API.mine().walletEggInfo().blockingFirst().data.status == 2 }
    }

    @Test
    fun aboutShowsTheAppVersion() {
        val about = AppTest.build(AboutUsActivity::class.java).setup().get()
        val version = about.packageManager.getPackageInfo(about.packageName, 0).versionName!!
        waitUntil { shows(about, version) }
    }

    @Test
    fun anotherUsersPageShowsTheirName() {
        AppTest.logInNewUser()
        API.user().userEditNickname("阿黄的主人").blockingFirst()
        val other = API.user().info().blockingFirst().data.uid
        AppTest.logInNewUser()
        val page = AppTest.build(OtherUserPagerActivity::class.java,
                Intent().putExtra("userId", other)).setup().get()
        waitUntil { shows(page, "阿黄的主人") }
        assertEquals(other, page.intent.getStringExtra("userId"))
    }
}
