package com.obnotra.youchong.module.mine

import android.content.Intent
import android.view.View
import com.obnotra.youchong.R
import com.obnotra.youchong.common.module.main.api.user
import com.obnotra.youchong.common.module.mine.api.mine
import com.obnotra.youchong.common.module.mine.ui.MyPetEggActivity
import com.obnotra.youchong.module.dog.ui.OtherUserPagerActivity
import com.obnotra.youchong.module.mine.MineScreens.shows
import com.obnotra.youchong.module.mine.MineScreens.waitUntil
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
    fun up() = MineScreens.up()

    @After
    fun down() = MineScreens.down()

    @Test
    fun petCoinRecordsListTheTaskReward() {
        MineScreens.logInNewUser()
        API.mine().walletPetcoin().blockingFirst()
        val list = Robolectric.buildActivity(PetCoinListActivity::class.java).setup().get()
        waitUntil { shows(list, "任务奖励：绑定手机号") }
    }

    @Test
    fun petEggIsReceivedFromTheEggScreen() {
        MineScreens.logInNewUser()
        val egg = Robolectric.buildActivity(MyPetEggActivity::class.java).setup().get()
        waitUntil { API.mine().walletEggInfo().blockingFirst().data != null }
        egg.findViewById<View>(R.id.btn_get)!!.performClick()
        waitUntil { API.mine().walletEggInfo().blockingFirst().data.status == 2 }
    }

    @Test
    fun aboutShowsTheAppVersion() {
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        val version = about.packageManager.getPackageInfo(about.packageName, 0).versionName!!
        waitUntil { shows(about, version) }
    }

    @Test
    fun anotherUsersPageShowsTheirName() {
        MineScreens.logInNewUser()
        API.user().userEditNickname("阿黄的主人").blockingFirst()
        val other = API.user().info().blockingFirst().data.uid
        MineScreens.logInNewUser()
        val page = Robolectric.buildActivity(OtherUserPagerActivity::class.java,
                Intent().putExtra("userId", other)).setup().get()
        waitUntil { shows(page, "阿黄的主人") }
        assertEquals(other, page.intent.getStringExtra("userId"))
    }
}
