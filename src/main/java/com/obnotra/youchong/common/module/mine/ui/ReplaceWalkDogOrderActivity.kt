/*
 * Shows the walk-dog orders under two top tabs and four status pages. The top TabLayout holds the
 * two sides, and picking one stores its index and posts it as a MineOrderEvent on RxBus. The lower
 * MagicIndicator drives a ViewPager of four WalkDogOrderFragments. Tab text styling reaches into
 * the TabLayout's private view fields by reflection. Everything is built once from onCreate after
 * the title bar is set up.
 */
package com.obnotra.youchong.common.module.mine.ui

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
import com.obnotra.youchong.common.module.mine.MineOrderEvent
import com.obnotra.youchong.common.widget.indicator.CustomNavigatorAdapter
import com.obnotra.youchong.databinding.ActivityMineReplaceWalkDogBinding
import com.elvishew.xlog.XLog
import com.gyf.barlibrary.ImmersionBar
import ezy.app.rx.RxBus
import ezy.assist.util.Dimen
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class ReplaceWalkDogOrderActivity : BaseBindingActivity<ActivityMineReplaceWalkDogBinding>() {
    /**
     * Index of the selected top tab: 0 for the first side, 1 for the second. It is updated only
     * from onTabSelected and is what the RxBus event carries.
     */
    private var mPosition: Int=0
    private val mImmersionBar: ImmersionBar by lazy {
            ImmersionBar.with(this)
    }
    /**
     * Page titles in the same order as the fragments built with indices 0 to 3 below. Its size
     * also sets each title's width.
     */
    private val tabsName = arrayListOf("全部", "待付款", "进行中", "已完成")
    private val mFragments = ArrayList<Fragment>()
    override fun getLayoutId(): Int {
        return R.layout.activity_mine_replace_walk_dog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar.keyboardEnable(true).init()
        ImmersionBar.setTitleBar(this, mBinding.toolbar)
        initTab()
    }
    private fun initTab() {
        mBinding.tabsMine.addTab(mBinding.tabsMine.newTab().setText("我发起的"))
        mBinding.tabsMine.addTab(mBinding.tabsMine.newTab().setText("我承接的"))
        // The first added tab is already selected before the listener exists, so the listener
        // never styles it; this bolds it by hand.
        updateTabTextView(mBinding.tabsMine.getTabAt(0)!!, true)
        mBinding.tabsMine.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabTextView(tab, false)

            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                mPosition = tab.position
                RxBus.post(MineOrderEvent(mPosition))
                updateTabTextView(tab, true)
                XLog.d("aaaaaaaaaaaaaaaaaaa====" + mPosition)
            }
        })
        // Each fragment gets its page index, so fragment i lines up with tabsName[i].
        mFragments.add(WalkDogOrderFragment.newInstance(0))
        mFragments.add(WalkDogOrderFragment.newInstance(1))
        mFragments.add(WalkDogOrderFragment.newInstance(2))
        mFragments.add(WalkDogOrderFragment.newInstance(3))
        val adapter = SimplePagerAdapter(supportFragmentManager, mFragments.toTypedArray())
        mBinding.viewPager.setAdapter(adapter)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.setAdjustMode(true)
        val navigatorAdapter = CustomNavigatorAdapter(tabsName, mBinding.viewPager)
        navigatorAdapter.setTitleSelectColor(ContextCompat.getColor(this, R.color.textPrimary))
        navigatorAdapter.setTitleUnSelectColor(ContextCompat.getColor(this, R.color.textPrimary))
        navigatorAdapter.setTitleNormalSize(14)
        navigatorAdapter.setTitleSelectSize(14)
        // Splits the screen width evenly, for example 1080 px / 4 titles = 270 px per title.
        navigatorAdapter.setTitleWidth(Dimen.dm.widthPixels / tabsName.size)
        commonNavigator.setAdapter(navigatorAdapter)
        mBinding.tabsOrder.setNavigator(commonNavigator)
        // Links pager scrolls and selections to the indicator so both stay in step.
        ViewPagerHelper.bind(mBinding.tabsOrder, mBinding.viewPager)
        // Marks page 0 in the indicator at start, since no page-selected callback fires before the
        // first swipe.
        mBinding.tabsOrder.onPageSelected(0)
    }

    /**
     * Bold marks the selected tab and normal weight the others. Resetting the text makes the inner
     * TextView show the tab's label again. If either private field is missing or has another type,
     * the exception is printed and the tab keeps its style.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        try {
            val tabView = tab.javaClass.getDeclaredField("view").let {
                it.isAccessible = true
                it.get(tab) as View
            }!!
            val textView = tabView.javaClass.getDeclaredField("textView").let {
                it.isAccessible = true
                it.get(tabView) as TextView
            }!!
            //选中时字体设置为粗体
            textView.typeface = if (isSelect) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL)
            textView.text = tab.text
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


}
