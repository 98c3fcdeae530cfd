/*
 * Hosts a four-tab order list for one cat_type. Each tab is a CatOrderFragment built from that
 * type and its own tab index. A ViewPager pages the fragments, and a MagicIndicator navigator
 * draws the tabs. The labels and fragments must stay in the same order and count, because the
 * navigator and pager are matched by position.
 */
package com.obnotra.youchong.common.module.mine.ui

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import com.obnotra.youchong.R
import com.obnotra.youchong.common.SimplePagerAdapter
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.widget.indicator.CustomNavigatorAdapter
import com.obnotra.youchong.databinding.ActivityMineCatFosterOrderBinding
import com.gyf.barlibrary.ImmersionBar
import ezy.assist.util.Dimen
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class CatOrderActivity : BaseBindingActivity<ActivityMineCatFosterOrderBinding>() {
    private val mImmersionBar by lazy { ImmersionBar.with(this) }
    /**
     * Tab titles in page order. Their count also sets the width of each title.
     */
    private var tabsName = arrayListOf("全部", "待付款", "进行中", "已完成")
    private val mFragments = mutableListOf<Fragment>()
    /**
     * Falls back to 1 when the extra is absent. The same value goes to the binding and to every
     * fragment.
     */
    private val mCatType by lazy { intent.getIntExtra("cat_type", 1) }

    override fun getLayoutId() = R.layout.activity_mine_cat_foster_order

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 自定义toolbar
        mImmersionBar
                .keyboardEnable(true)
                .init()
        ImmersionBar.setTitleBar(this, mBinding.toolbar)

        mBinding.catType = mCatType

        initTab()
    }

    private fun initTab() {
        // The second argument matches the tab's position in tabsName, so fragment 0 sits under the
        // first label.
        mFragments.add(CatOrderFragment.newInstance(mCatType, 0))
        mFragments.add(CatOrderFragment.newInstance(mCatType, 1))
        mFragments.add(CatOrderFragment.newInstance(mCatType, 2))
        mFragments.add(CatOrderFragment.newInstance(mCatType, 3))

        mBinding.viewPager.adapter = SimplePagerAdapter(supportFragmentManager, mFragments.toTypedArray())
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the tabs across the full width instead of letting them scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = CustomNavigatorAdapter(tabsName, mBinding.viewPager).apply {
            setTitleSelectColor(ContextCompat.getColor(this@CatOrderActivity, R.color.textWhite))
            setTitleUnSelectColor(ContextCompat.getColor(this@CatOrderActivity, R.color.textTertiary))
            setTitleNormalSize(14)
            setTitleSelectSize(16)
            // Splits the screen width evenly, so a 1080-pixel-wide display gives each of the four
            // titles 270 pixels.
            setTitleWidth(Dimen.dm.widthPixels / tabsName.size)
        }
        mBinding.tabsOrder.navigator = commonNavigator
        // bind forwards pager scrolls and selections to the indicator. The explicit
        // onPageSelected(0) marks the first tab as selected at start, because no page change has
        // happened yet.
        ViewPagerHelper.bind(mBinding.tabsOrder, mBinding.viewPager)
        mBinding.tabsOrder.onPageSelected(0)
    }
}
