/*
 * Builds an order screen with two layers of tabs. An upper TabLayout has two tabs, and its
 * selection is broadcast as a MineOrderEvent on the EventBus. Below it sits a ViewPager of four
 * WalkDogOrderFragment instances, indexed 0 to 3, linked to a MagicIndicator that shows the four
 * status titles. The indicator spans the full screen width. setTabBold reaches into the
 * TabLayout's internal views by reflection so that only the selected upper tab's text is bold.
 */
package com.obnotra.youchong.module.mine.ui

import android.graphics.Typeface
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView
import com.obnotra.youchong.R
import com.obnotra.youchong.common.SimplePagerAdapter
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.widget.indicator.TitleIndicatorAdapter
import com.obnotra.youchong.databinding.MineTabsBinding
import com.obnotra.youchong.common.module.mine.MineOrderEvent
import com.elvishew.xlog.XLog
import com.gyf.barlibrary.ImmersionBar
import ezy.app.rx.EventBus
import ezy.assist.util.DisplayUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 代溜狗单
 */
class ReplaceWalkDogOrderActivity : BaseBindingActivity<MineTabsBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_mine_replace_walk_dog
    }

    private val mImmersionBar by lazy { ImmersionBar.with(this) }
    /**
     * Position of the selected upper tab, 0 or 1. It is sent with each MineOrderEvent.
     */
    private var selectedTab = 0
    /**
     * Title order must match the fragment indices 0 to 3 added below. The list size also sets each
     * indicator item's width.
     */
    private var tabTitles = arrayListOf("全部","待付款","进行中","已完成")
    private val fragments:MutableList<Fragment> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mImmersionBar
            .keyboardEnable(true)
            .init()

        ImmersionBar.setTitleBar(this,mBinding.titleBar)
        setupViews()
    }

    private fun setupViews() {
        val tabLayout = mBinding.tabLayout
        tabLayout.addTab(tabLayout.newTab().setText("我发起的"))
        tabLayout.addTab(tabLayout.newTab().setText("我承接的"))

        // The tab listener is registered only after this line, so it is never called for the first
        // tab that is selected at start. That tab's bold style is applied here by hand.
        setTabBold(tabLayout.getTabAt(0)!!,true)

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectedTab = tab.position
                // Any listener for MineOrderEvent learns which upper tab is active. The pager page
                // stays unchanged.
                EventBus.post(MineOrderEvent(selectedTab))
                setTabBold(tab, true)
               XLog.d("aaaaaaaaaaaaaaaaaaa===="+selectedTab)
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {


                // Undoes the bold style on the tab that lost selection, so only one upper tab is
                // bold at a time.
                setTabBold(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })


        //关联fragment和viewpager
        fragments.add(WalkDogOrderFragment.newInstance(0))
        // Each fragment gets its index as an argument, matching its position in tabTitles.
        fragments.add(WalkDogOrderFragment.newInstance(1))
        fragments.add(WalkDogOrderFragment.newInstance(2))
        fragments.add(WalkDogOrderFragment.newInstance(3))
        val viewPager = mBinding.viewPager
        // The fragment list is copied into an array for the adapter. Later changes to fragments do
        // not reach the pager.
        viewPager.adapter = SimplePagerAdapter(supportFragmentManager,fragments.toTypedArray())


        val navigator = CommonNavigator(this)
        // Adjust mode spreads the titles across the navigator instead of letting them scroll.
        navigator.isAdjustMode = true
        val magicIndicator = mBinding.magicIndicator
        val indicatorAdapter = TitleIndicatorAdapter(tabTitles,viewPager)
        indicatorAdapter.setTextSelectColor(ContextCompat.getColor(this,R.color.textPrimary))
        indicatorAdapter.setTextUnSelectColor(ContextCompat.getColor(this,R.color.textPrimary))
        indicatorAdapter.setTitleNormalSize(14)
        indicatorAdapter.setTitleSelectSize(14)
        // The screen width is split evenly across the titles. Example: a 1080 px wide screen gives
        // 1080 / 4 = 270 px per title.
        indicatorAdapter.setItemWidth(DisplayUtils.displayMetrics.widthPixels / tabTitles.size)
        navigator.adapter = indicatorAdapter
        magicIndicator.navigator = navigator
        // Links the pager and the indicator, so swiping pages moves the indicator and tapping a
        // title changes the page.
        ViewPagerHelper.bind(magicIndicator,viewPager)

        magicIndicator.onPageSelected(0)

    }
    /**
     * Reads the Tab's declared field "view", then that view's field "textView", and sets its
     * typeface. If either field is missing or the cast fails, the exception is printed and the tab
     * keeps its current style.
     */
    private fun setTabBold(tab: TabLayout.Tab, isSel: Boolean) {
        try {
            val fieldView = tab.javaClass.getDeclaredField("view")
            fieldView.isAccessible = true
            val tabView = fieldView.get(tab) as View
            val fieldTxt = tabView.javaClass.getDeclaredField("textView")
            fieldTxt.isAccessible = true
            val textView = fieldTxt.get(tabView) as TextView
            textView.apply {
                typeface = if (isSel) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL)  //加粗
                // The tab's text is reassigned after the typeface change.
                text = tab.text
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
