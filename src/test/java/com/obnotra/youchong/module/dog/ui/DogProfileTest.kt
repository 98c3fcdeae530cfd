/*
 * Robolectric tests add, edit and delete a dog and manage labels on the disposition screen, then
 * confirm each outcome by reading it back through the dog API. The pickers are filled with helpers
 * from the support package: giveAvatar, pickBreed, pickRow, dialogView and tap. pickDisposition
 * runs the disposition screen as its own activity and hands its result back to the caller through
 * the shadow. addDogThroughApi creates a dog with fixed fields, so the edit tests start from known
 * values. The last test seeds a walk both on the server and in AppPrefs, so the home tab offers to
 * resume it.
 */
package com.obnotra.youchong.module.dog.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obnotra.youchong.MainActivity
import com.obnotra.youchong.R
import com.obnotra.youchong.common.AppPrefs
import com.obnotra.youchong.module.dog.dialog.LocalWalkdogInfo
import com.obnotra.youchong.common.module.dog.api.walkDog
import ezy.app.net.API
import com.obnotra.youchong.databinding.ActivityEditDogInfoBinding
import com.obnotra.youchong.databinding.CityListBinding
import com.obnotra.youchong.databinding.DatePickerBinding
import com.obnotra.youchong.databinding.DispositionBinding
import com.obnotra.youchong.databinding.DogProfileBinding
import com.obnotra.youchong.module.dog.api.provideApi
import com.obnotra.youchong.support.AppTest
import com.obnotra.youchong.support.bindingOf
import com.obnotra.youchong.support.dialogView
import com.obnotra.youchong.support.giveAvatar
import com.obnotra.youchong.support.pickBreed
import com.obnotra.youchong.support.pickRow
import com.obnotra.youchong.support.tap
import ezy.app.session.ApiFactory
import ezy.router.Router
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class DogProfileTest {

    @get:Rule
    val fixture = AppTest.rule()

    /**
     * A getter, so ApiFactory.provideApi is read on every use rather than once when the class is
     * built.
     */
    private val api get() = ApiFactory.provideApi

    @Test
    fun addDogThroughThePickersAndScreens() {
        AppTest.logInNewUser()
        val app = RuntimeEnvironment.getApplication()
        Router.of("add/dog/info").go(app)
        // Router started the screen from the application, so the shadow of the application holds
        // the intent that is built here.
        val add = AppTest.build(AddDogInfoActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val b = bindingOf<DogProfileBinding>(add)

        giveAvatar(add)
        // The spaces are deliberate: the saved name is later expected without them.
        b.dogNameField.setText("  旺财 ")
        pickBreed(add, b.weightText)
        b.colorText.tap()
        pickRow(1)                                       // MM
        b.birthDateText.tap()
        val date = DataBindingUtil.findBinding<DatePickerBinding>(dialogView(R.id.btn_confirm))!!
        // The year wheel moves two years back from its current selection before confirming.
        date.yearWheel.setDefault(date.yearWheel.selected - 2)
        dialogView(R.id.btn_confirm).tap()
        pickDisposition(add, b.breedText)
        b.nameText.tap()
        dialogView(R.id.btn_confirm).tap()      // the first province, city and area
        b.genderText.tap()
        pickRow(0)                                       // sterilised
        b.ageText.tap()
        pickRow(0)                                       // has a dog card
        // The address row joins province, city and area into one string.
        assertEquals("北京市北京市东城区", b.nameText.subText.toString())

        b.addButton.tap()
        // The save is asynchronous; the toast is only checked once the screen is finishing.
        AppTest.waitUntil { add.isFinishing }
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast())

        // single() also proves that exactly one dog was saved.
        val dog = api.getMyDogList().blockingFirst().data.single()
        assertEquals("旺财", dog.name)
        // Gender 2 comes from the "MM" row picked earlier.
        assertEquals(2, dog.gender)
        assertEquals("柯基", dog.category)
        assertTrue(dog.avatar.isNotEmpty())
        val info = api.getDogInfo(dog.id).blockingFirst().data
        // The list reports the breed by display name, while the dog's details keep the breed code.
        assertEquals("corgi", info.breed)
        assertEquals("北京市", info.city)
        // Picking row 0 in the two yes/no pickers is stored as the string "1".
        assertEquals("1", info.isSterilization)
        assertEquals("1", info.hasDogCard)
        assertTrue(info.disposition.isNotEmpty())
    }

    @Test
    fun addIsRefusedWithoutAvatarNameOrBreed() {
        AppTest.logInNewUser()
        val add = AppTest.build(AddDogInfoActivity::class.java).setup().get()
        val b = bindingOf<DogProfileBinding>(add)

        // The checks run in a fixed order, and each tap reports only the first missing field:
        // avatar, then nickname, then breed.
        b.addButton.tap()
        assertEquals("请设置狗狗头像", ShadowToast.getTextOfLatestToast())
        giveAvatar(add)
        // A name of only spaces counts as unset.
        b.dogNameField.setText("   ")
        b.addButton.tap()
        assertEquals("请设置狗狗昵称", ShadowToast.getTextOfLatestToast())
        b.dogNameField.setText("豆豆")
        b.addButton.tap()
        assertEquals("请设置狗狗品种", ShadowToast.getTextOfLatestToast())

        assertFalse(add.isFinishing)
        // A refused add saves nothing to the server.
        assertTrue(api.getMyDogList().blockingFirst().data.isEmpty())
    }

    private fun openDisposition(): DispositionBinding {
        AppTest.logInNewUser()
        val b = bindingOf<DispositionBinding>(AppTest.build(SelectDispositionActivity::class.java).setup().get())
        // The hot labels load asynchronously; tests start only once at least one is shown.
        AppTest.waitUntil { b.dispositionLayout.childCount > 0 }
        return b
    }

    @Test
    fun customLabelIsAddedAndDeletedOnTheDispositionScreen() {
        val b = openDisposition()

        b.addImage.tap()
        // The text is set straight on the dialog's input field rather than typed.
        dialogView(R.id.fld_labels).let { (it as TextView).text = "爱洗澡" }
        dialogView(R.id.sure).tap()
        AppTest.waitUntil { b.customDispositionLayout.childCount == 1 }
        // The new label is stored on the server as a custom label.
        assertEquals(listOf("爱洗澡"), api.getNewDogLabels().blockingFirst().data.custom)

        b.customDispositionLayout.getChildAt(0).findViewById<View>(R.id.btn_delete_labels)!!.tap()
        // Deleting asks for confirmation first; the dialog's "删除" text view is found by a tree
        // search and tapped.
        textView(ShadowDialog.getLatestDialog().window!!.decorView, "删除")!!.tap()
        AppTest.waitUntil { b.customDispositionLayout.childCount == 0 }
        assertTrue(api.getNewDogLabels().blockingFirst().data.custom.isEmpty())
    }

    @Test
    fun labelCheckedBeforeTheListsReloadIsNotReturned() {
        val b = openDisposition()
        fun addLabel(name: String, count: Int) {
            b.addImage.tap()
            dialogView(R.id.fld_labels).let { (it as TextView).text = name }
            dialogView(R.id.sure).tap()
            AppTest.waitUntil { b.customDispositionLayout.childCount == count }
        }
        // Finds the custom label view by its text; first() throws if no label has that text.
        fun custom(name: String) = (0 until b.customDispositionLayout.childCount).map { b.customDispositionLayout.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.txt_label)!!.text.toString() == name }

        addLabel("爱洗澡", 1)
        // This check is lost when the next add reloads the lists.
        custom("爱洗澡").tap()
        // Adding a label reloads both lists, all unchecked.
        addLabel("爱睡觉", 2)
        custom("爱睡觉").tap()
        b.finishText.tap()

        // Only the label checked after the last reload comes back in the "disposition" extra.
        assertEquals("爱睡觉", shadowOf(b.root.context as SelectDispositionActivity).resultIntent.getStringExtra("disposition"))
    }

    @Test
    fun editThenDeleteADog() {
        AppTest.logInNewUser()
        val dogId = addDogThroughApi("小黑")
        val intent = Intent(RuntimeEnvironment.getApplication(), EditDogInfoActivity::class.java).putExtra("dogId", dogId)
        val edit = AppTest.build(EditDogInfoActivity::class.java, intent).setup().get()
        val b = bindingOf<ActivityEditDogInfoBinding>(edit)
        // The screen fills its fields from the server, so the test waits for the saved name.
        AppTest.waitUntil { b.fldDogName.text.toString() == "小黑" }
        // These match the fields addDogThroughApi sends: husky, city code 510100 and gender 1.
        assertEquals("哈士奇", b.btnDogBreed.subText.toString())
        assertEquals("成都市", b.btnCity.subText.toString())
        assertEquals("GG", b.btnDogGender.subText.toString())

        b.fldDogName.setText("大黑")
        b.btnDogGender.tap()
        // Row 1 in the gender picker is saved as gender "2".
        pickRow(1)
        pickBreed(edit, b.btnDogBreed)
        b.btnEdit.tap()
        AppTest.waitUntil { edit.isFinishing }
        val info = api.getDogInfo(dogId).blockingFirst().data
        assertEquals("大黑", info.nickname)
        assertEquals("2", info.gender)
        assertEquals("corgi", info.breed)
        // The city was not touched, so its code stays as first sent.
        assertEquals("510100", info.cityCode)

        // Reusing the same intent opens the same dog, which now loads the edited name.
        val again = AppTest.build(EditDogInfoActivity::class.java, intent).setup().get()
        AppTest.waitUntil { bindingOf<ActivityEditDogInfoBinding>(again).fldDogName.text.toString() == "大黑" }
        bindingOf<ActivityEditDogInfoBinding>(again).btnDeleteDog.tap()
        textView(ShadowDialog.getLatestDialog().window!!.decorView, "确认删除")!!.tap()
        AppTest.waitUntil { again.isFinishing }
        assertEquals("已删除", ShadowToast.getTextOfLatestToast())
        assertTrue(api.getMyDogList().blockingFirst().data.isEmpty())
    }

    @Test
    fun editIsRefusedWhenTheNameIsCleared() {
        AppTest.logInNewUser()
        val dogId = addDogThroughApi("阿黄")
        val intent = Intent(RuntimeEnvironment.getApplication(), EditDogInfoActivity::class.java).putExtra("dogId", dogId)
        val edit = AppTest.build(EditDogInfoActivity::class.java, intent).setup().get()
        val b = bindingOf<ActivityEditDogInfoBinding>(edit)
        AppTest.waitUntil { b.fldDogName.text.toString() == "阿黄" }

        b.fldDogName.setText(" ")
        b.btnEdit.tap()
        assertEquals("请设置狗狗昵称", ShadowToast.getTextOfLatestToast())
        assertFalse(edit.isFinishing)
        // A refused edit leaves the server's nickname unchanged.
        assertEquals("阿黄", api.getDogInfo(dogId).blockingFirst().data.nickname)
    }

    /** Taps the disposition row, picks the first hot label, taps finish and hands the result back. */
    private fun pickDisposition(activity: Activity, row: View) {
        row.tap()
        // The row starts the screen for a result; Robolectric records that intent on the caller's
        // shadow.
        val started = shadowOf(activity).nextStartedActivityForResult
        val screen = AppTest.build(SelectDispositionActivity::class.java, started.intent).setup().get()
        val b = bindingOf<DispositionBinding>(screen)
        AppTest.waitUntil { b.dispositionLayout.childCount > 0 }
        b.dispositionLayout.getChildAt(0).tap()
        b.finishText.tap()
        assertTrue(screen.isFinishing)
        // Robolectric does not return results between activities by itself, so the result code and
        // intent are passed back by hand.
        shadowOf(activity).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string, or
     * null if none does.
     */
    private fun textView(root: View, text: String): TextView? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) textView(root.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun homeTabShowsMyDogAndOffersToResumeAWalk() {
        AppTest.logInNewUser()
        val dogId = addDogThroughApi("豆豆")
        // A walk left running: the server has it, and the map screen saved its totals on the last fix.
        API.walkDog().walkdogStart(dogId, "120.15", "30.25").blockingFirst()
        AppPrefs.setLocalWalkdogInfo(LocalWalkdogInfo(true, 800.0, 8.0, 1.0, 30.25, 120.15, 600, System.currentTimeMillis()))
        val home = AppTest.build(MainActivity::class.java).setup().get()
        // The home tab loads the dog's name asynchronously, so the test waits until it shows.
        AppTest.waitUntil(frameMs = 16) { AppTest.shows(home, "豆豆") }

        lateinit var prompt: Dialog
        // The prompt is found among the shown dialogs by its text and kept for the tap that
        // follows.
        AppTest.waitUntil(frameMs = 16) { ShadowDialog.getShownDialogs().firstOrNull { AppTest.texts(it.window!!.decorView).any { t -> t.contains("继续遛狗吗") } }?.also { prompt = it } != null }
        prompt.findViewById<View>(R.id.sure)!!.performClick()
        // The sequence drains started intents until the map screen appears; first() throws if it
        // never does.
        val walk = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == WalkDogMapActivity::class.java.name }
        // enter_type 2 is the value the resume path passes to the map screen.
        assertEquals(2, walk.getIntExtra("enter_type", 0))
    }

    private fun addDogThroughApi(name: String): String {
        // The avatar is two bytes sent as a JPEG part, and an empty dogId field marks this as a
        // new dog.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("dogAvatar", "dog_avatar.jpeg", RequestBody.create(MediaType.parse("image/jpeg"), byteArrayOf(1, 2)))
                .addFormDataPart("nickname", name).addFormDataPart("breed", "husky").addFormDataPart("gender", "1")
                .addFormDataPart("birthday", "2020-05-01").addFormDataPart("disposition", "活泼")
                .addFormDataPart("isSterilization", "0").addFormDataPart("dogId", "")
                .addFormDataPart("cityCode", "510100").addFormDataPart("hasDogCard", "0").build()
        api.addDog(body).blockingFirst()
        // A fresh user owns only this dog, so single() yields its id.
        return api.getMyDogList().blockingFirst().data.single().id
    }
}
