/*
 * Robolectric tests drive the discover tab and the action, skill and novice list screens against
 * the app's server at AppTest.server. Each test logs in a fresh user first. It then opens a
 * screen, either by hosting the fragment with Screens.host or through a Router path. It waits with
 * AppTest.waitUntil for a list to fill, taps rows, and checks the intent that AppTest.nextStarted
 * reports. The novice tests add dogs with chosen ages before the screen opens, so the tips shown
 * depend on which dog is current.
 */
package com.obnotra.youchong.module.dog.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.WebActivity
import com.obnotra.youchong.common.module.dog.api.walkDog
import com.obnotra.youchong.common.widget.BindingTypes
import com.obnotra.youchong.databinding.NoviceBinding
import com.obnotra.youchong.module.discover.data.NoviceItem
import com.obnotra.youchong.support.AppTest
import com.obnotra.youchong.support.Screens
import ezy.app.net.API
import ezy.router.Router
import okhttp3.MultipartBody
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
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The discover tab and the action, skill and novice lists its items open. */
@RunWith(RobolectricTestRunner::class)
class DiscoverTest {

    /**
     * JUnit applies the rule around each test, including up(), so the fixture from AppTest is in
     * place before the login runs.
     */
    @get:Rule
    val fixture = AppTest.rule()

    @Before
    fun up() {
        // Every test starts with a new user who owns no dogs; the no-dog dialog test relies on
        // that empty list.
        AppTest.logInNewUser()
    }

    @Test
    fun discoverItemsOpenTheActionSkillAndNoviceLists() {
        val tab = Screens.host(DiscoverFragment())
        val list = tab.view!!.findViewById<android.support.v7.widget.RecyclerView>(R.id.list)!!
        // The list loads asynchronously, and the test needs at least three rows because it taps
        // the first three.
        AppTest.waitUntil { list.adapter!!.itemCount >= 3 }

        // Each click is paired with nextStarted straight away, so the collected class names keep
        // row order: action, skill, then novice.
        val opened = Screens.rows(list).take(3).map { row ->
            row.performClick()
            AppTest.nextStarted().component!!.className
        }
        assertEquals(listOf(DiscoverActionActivity::class.java.name, DiscoverSkillListActivity::class.java.name,
                DiscoverNoviceListActivity::class.java.name), opened)
    }

    @Test
    fun actionAndSkillEntriesOpenTheirPagesInTheWebScreen() {
        Router.of("discover/action").go(Screens.from())
        // Router only starts an intent; AppTest.open turns that intent into a live activity whose
        // views can be read.
        val actions = AppTest.open(DiscoverActionActivity::class.java, AppTest.nextStarted())
        val actionList = actions.findViewById<android.support.v7.widget.RecyclerView>(R.id.list)!!
        AppTest.waitUntil { actionList.adapter!!.itemCount >= 3 }
        Screens.rows(actionList)[0].performClick()
        val page = AppTest.nextStarted()
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        // The web screen gets its page through the "url" extra, built from the server base URL
        // plus a "pages/action-" path.
        assertTrue(page.getStringExtra("url")!!.startsWith(AppTest.server.baseUrl() + "pages/action-"))

        Router.of("discover/skill").go(Screens.from())
        val skills = AppTest.open(DiscoverSkillListActivity::class.java, AppTest.nextStarted())
        val skillList = skills.findViewById<android.support.v7.widget.RecyclerView>(R.id.list)!!
        AppTest.waitUntil { skillList.adapter!!.itemCount >= 3 }
        // The check reads the second row (index 1), whose texts must include the given lesson
        // title.
        assertTrue(AppTest.texts(Screens.rows(skillList)[1]).contains("三步教会狗狗坐下"))
    }

    private fun addDog(name: String, ageDays: Long) {
        // The birthday is now minus ageDays whole days of 86400000 ms, formatted as a date; for
        // example, 60 gives the date sixty days back. ageDays is a Long, so 3650 days does not
        // overflow.
        val birthday = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(System.currentTimeMillis() - ageDays * 86400000))
        // blockingFirst waits for the server's answer, so the dog exists before any screen asks
        // for the list.
        API.walkDog().userAddDog(MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("nickname", name).addFormDataPart("birthday", birthday)
                .addFormDataPart("disposition", "活泼,亲人").build()).blockingFirst()
    }

    /**
     * Only NoviceItem entries are kept from the endless adapter's items, so any other row types
     * drop out before their descriptions are compared.
     */
    private fun tips(binding: NoviceBinding) = (binding.recyclerView.adapter as ezy.ui.widget.recyclerview.adapter.EndlessAdapter)
            .items.filterIsInstance<NoviceItem>().map { it.desc }

    @Test
    fun noviceListFollowsTheDogPickedInTheDialog() {
        // Order matters: the first dog added is the one the list starts with.
        addDog("豆豆", 60)      // a puppy of two months
        addDog("老黄", 3650)    // a dog of ten years

        Router.of("discover/novice").go(Screens.from())
        val screen = AppTest.open(DiscoverNoviceListActivity::class.java, AppTest.nextStarted())
        // The NoviceBinding is found through the list view, which gives the test the switch button
        // and the recycler view.
        val binding = android.databinding.DataBindingUtil.findBinding<NoviceBinding>(screen.findViewById<View>(R.id.list)!!)!!
        // At first the list is for the first dog.
        AppTest.waitUntil { tips(binding).isNotEmpty() }
        assertEquals(listOf("幼犬疫苗时间表", "幼犬怎么喂"), tips(binding))

        // The dog dialog lists the user's dogs; picking the old dog reloads the list for it.
        binding.buttonSwitchAdd.performClick()
        // The dialog appears only after a load, so the test polls the latest dialog until it
        // shows.
        AppTest.waitUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val dogs = dialog.findViewById<android.support.v7.widget.RecyclerView>(R.id.list)!!
        // Two rows are expected: the two dogs added above, in the order they were added.
        AppTest.waitUntil { dogs.adapter!!.itemCount == 2 }
        Screens.rows(dogs)[1].performClick()
        assertTrue(!dialog.isShowing)
        // The test waits for a tip only the old dog's list has, then checks the whole list so that
        // no puppy tips remain.
        AppTest.waitUntil { tips(binding).contains("老年犬的照顾") }
        assertEquals(listOf("第一次出门遛狗", "老年犬的照顾"), tips(binding))
    }

    @Test
    fun withoutADogTheNoviceDialogOffersToAddOne() {
        Router.of("discover/novice").go(Screens.from())
        val screen = AppTest.open(DiscoverNoviceListActivity::class.java, AppTest.nextStarted())
        val binding = android.databinding.DataBindingUtil.findBinding<NoviceBinding>(screen.findViewById<View>(R.id.list)!!)!!
        binding.buttonSwitchAdd.performClick()
        AppTest.waitUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // A new user has no dogs, so the dialog's list is empty.
        assertEquals(0, dialog.findViewById<android.support.v7.widget.RecyclerView>(R.id.list)!!.adapter!!.itemCount)
        dialog.findViewById<View>(R.id.btn_add_dog)!!.performClick()
        // The class is named by string, so the check does not depend on that activity being
        // imported here.
        assertEquals("com.obnotra.youchong.module.dog.ui.AddDogInfoActivity", AppTest.nextStarted().component!!.className)
    }
}
