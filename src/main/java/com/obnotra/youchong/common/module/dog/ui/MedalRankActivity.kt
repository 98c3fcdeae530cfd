/*
 * Hosts four MedalRankFragment pages in a ViewPager behind a TabLayout, keeps the two in step, and
 * bolds the selected tab's label. onCreate sets up the immersive status bar and fits the toolbar
 * under it, then calls initTab to build the tabs and pages. Tabs and fragments are paired only by
 * their order, so tab n shows the fragment created with type n+1. Selection changes go through a
 * listener into updateTabTextView, which swaps the label's typeface.
 */
package com.obnotra.youchong.common.module.dog.ui

import android.graphics.Typeface
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.view.View
import android.widget.TextView
import com.obnotra.youchong.R
import com.obnotra.youchong.common.SimplePagerAdapter
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.databinding.ActivityMedalRankBinding
import com.gyf.barlibrary.ImmersionBar
import java.lang.reflect.Field

class MedalRankActivity : BaseBindingActivity<ActivityMedalRankBinding>() {
    private val mImmersionBar by lazy { ImmersionBar.with(this) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar.keyboardEnable(true).init()
        ImmersionBar.setTitleBar(this, mBinding.toolbar)
        initTab()
    }

    private fun initTab() {
        // Each page gets its own type value, which the fragment passes on with its data request.
        val fragments = arrayOf<Fragment>(
            MedalRankFragment.newInstance(1),
            MedalRankFragment.newInstance(2),
            MedalRankFragment.newInstance(3),
            MedalRankFragment.newInstance(4)
        )
        mBinding.run {
            tabs.addTab(tabs.newTab().setText("神行千里"))
            tabs.addTab(tabs.newTab().setText("岁月如歌"))
            tabs.addTab(tabs.newTab().setText("好友成群"))
            tabs.addTab(tabs.newTab().setText("限定获得"))
            // These two listeners link both directions: a tab click moves the pager, and a swipe
            // selects the matching tab.
            tabs.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(viewPager))
            viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabs))
            viewPager.adapter = SimplePagerAdapter(supportFragmentManager, fragments)
        }
        // The first added tab is already selected before the listener below is registered, so it
        // never gets an onTabSelected call and is bolded by hand here.
        updateTabTextView(mBinding.tabs.getTabAt(0)!!, true)
        mBinding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) = Unit

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabTextView(tab, false)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabTextView(tab, true)
            }

        })
    }

    // Reaches into the tab's private view/textView fields to switch the label's typeface
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        // If either private field is missing or has another type, the exception is printed and the
        // label keeps its current typeface.
        try {
            val fieldView: Field = tab.javaClass.getDeclaredField("view")
            fieldView.setAccessible(true)
            val view: View = fieldView.get(tab) as View
            val textView: Field = view.javaClass.getDeclaredField("textView")
            textView.setAccessible(true)
            val tabSelect = textView[view] as TextView
            val tabText = tab.text
            tabSelect.typeface = if (isSelect) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(
                Typeface.NORMAL)
            tabSelect.text = tabText
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override val layoutId: Int
        get() = R.layout.activity_medal_rank
}
