/*
 * Inflates several data-binding layouts with the app theme and checks their generated binding
 * classes. Each test sets variables, flushes them with executePendingBindings, then reads the
 * resulting view state: visibility, text, or the drawable resource chosen as a background. Views
 * are reached through binding fields or by child index in the row.
 */
package com.obnotra.youchong.databinding

import android.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ContextThemeWrapper
import android.widget.ImageView
import android.widget.TextView
import com.obnotra.youchong.R
import com.obnotra.youchong.module.dog.data.MineDogListInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    /**
     * The theme wrapper lets layouts that resolve theme attributes inflate without an activity.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun screenLayoutInflatesThroughItsBindingAndShowsBoundState() {
        val binding = DataBindingUtil.inflate<SplashBinding>(inflater, R.layout.main_activity_splash, null, false)
        assertNotNull(binding.banner)
        assertNotNull(binding.splashRoot)
        // Bindings normally apply on the next frame, and executePendingBindings applies them now
        // so the assertion sees them. Setting false and then true shows visibility follows the
        // variable both ways.
        binding.setSkipVisible(false)
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.skipButton.visibility)
        binding.setSkipVisible(true)
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.skipButton.visibility)
    }

    @Test
    fun listItemShowsTheItemSetUnderTheRowVariable() {
        val binding = DataBindingUtil.inflate<TextItemBinding>(inflater, R.layout.item_dialog_top_bottom, null, false)
        // setVariable returns true only when the layout declares a variable with that id, so the
        // assertion also checks the row uses this id.
        assertTrue(binding.setVariable(43, "Golden retriever"))
        binding.executePendingBindings()
        assertEquals("Golden retriever", textOf(binding.root))
    }

    @Test
    fun dialogShowsItsTitleAndButtonText() {
        val binding = DataBindingUtil.inflate<ButtonTextBinding>(inflater, R.layout.walkdog_center_button_dialog, null, false)
        binding.setTitleValue("Walk finished")
        binding.setButtonValue("OK")
        binding.executePendingBindings()
        assertEquals("Walk finished", binding.titleText.text.toString())
        assertEquals("OK", binding.button.text.toString())
    }

    @Test
    fun aSelectedDogRowShowsTheYellowCircleBehindItsAvatar() {
        val binding = DataBindingUtil.inflate<MineDogListItemBinding>(inflater, R.layout.item_publish_mine_dog_list, null, false)
        binding.setDogInfo(MineDogListInfo().apply { isSelector = true })
        binding.executePendingBindings()
        val avatar = (binding.root as android.view.ViewGroup).getChildAt(0) as ImageView
        // Robolectric's shadow of the background reports the resource id it was created from,
        // which shows which drawable the binding picked.
        assertEquals(R.drawable.bg_avatar_circle_yellow, shadowOf(avatar.background).createdFromResId)
    }

    /**
     * Expects the row's first child to be the TextView that shows the item.
     */
    private fun textOf(root: View): String = (root as android.view.ViewGroup).getChildAt(0).let { (it as TextView).text.toString() }
}
