/*
 * Shows four MedalRankFragment pages, created with the arguments 1 to 4, under a tab bar with four
 * fixed titles. Listeners link the tabs and the ViewPager in both directions, so tapping a tab
 * changes the page and swiping changes the selected tab. A selected tab's text is set bold by
 * reaching into TabLayout's private fields by reflection.
 */
package com.obnotra.youchong.module.dog.ui

import android.graphics.Typeface
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import com.obnotra.youchong.R
import com.obnotra.youchong.common.SimplePagerAdapter
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.databinding.TabPagerBinding
import com.gyf.barlibrary.ImmersionBar
import android.view.View
import android.widget.TextView

class MedalRankActivity : BaseBindingActivity<TabPagerBinding>() {

    private val mImmersionBar by lazy {
        ImmersionBar.with(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_medal_rank

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mImmersionBar
            .keyboardEnable(true)
            .init()
        ImmersionBar.setTitleBar(this, mBinding.toolbar)

        initTabs()
    }

    private fun initTabs() {
        // The order must match the tabs added below: the fragment at index n belongs to the n-th
        // tab.
        val fragmentArray = arrayOf<Fragment>(
            MedalRankFragment.newInstance(1),
            MedalRankFragment.newInstance(2),
            MedalRankFragment.newInstance(3),
            MedalRankFragment.newInstance(4)
        )

        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("神行千里"))
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("岁月如歌"))
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("好友成群"))
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("限定获得"))
        mBinding.tabLayout.addOnTabSelectedListener(
            TabLayout.ViewPagerOnTabSelectedListener(mBinding.viewPager))
        mBinding.viewPager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(mBinding.tabLayout))
        mBinding.viewPager.adapter = SimplePagerAdapter(supportFragmentManager, fragmentArray)

        // The first tab is already selected before the styling listener is added, so that listener
        // never fires for it. It is styled here instead.
        updateTabStyle(mBinding.tabLayout.getTabAt(0)!!, true)

        // A selected tab becomes bold through updateTabStyle, and an unselected tab returns to
        // normal. The reselected callback is empty.
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {

                updateTabStyle(tab, true)
            }

            override fun onTabUnselected(p0: TabLayout.Tab) {
                updateTabStyle(p0, false)
            }

            override fun onTabReselected(p0: TabLayout.Tab) {
            }
        })
    }

    // Reads the tab's private "view" and its "textView" by reflection to change the font style
    private fun updateTabStyle(tab: TabLayout.Tab, bold: Boolean) {

        try {
            // This depends on the fields "view" and "textView" existing in the support library's
            // tab classes. If either is missing, the exception is caught and printed, and the tab
            // keeps its current typeface.
            val viewField = tab::class.java.getDeclaredField("view")
            viewField.isAccessible = true
            val view = viewField.get(tab) as View
            val textViewField = view::class.java.getDeclaredField("textView")
            textViewField.isAccessible = true
            val textView = textViewField.get(view) as TextView

            if (bold) {
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            textView.text = tab.text
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
