/*
 * Hosts the cat order list for one cat type as four swipeable tabs. The cat type comes from the
 * intent and is passed, with each tab's index, to a CatOrderFragment, so every page loads its own
 * filtered list. A CommonNavigator title strip is bound to the ViewPager, so tapping a title and
 * swiping stay in sync.
 */
package com.obnotra.youchong.module.mine.ui

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import com.obnotra.youchong.R
import com.obnotra.youchong.common.SimplePagerAdapter
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.common.widget.indicator.TitleIndicatorAdapter
import com.obnotra.youchong.databinding.OrderTabsBinding
import com.gyf.barlibrary.ImmersionBar
import ezy.assist.util.DisplayUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class CatOrderActivity : BaseBindingActivity<OrderTabsBinding>() {
    private val mImmersionBar by lazy { ImmersionBar.with(this) }
    /**
     * Titles and pages are paired by position, so this order must match the fragment order built
     * in setupViewPager.
     */
    private val titles = arrayListOf("全部",  "待付款", "进行中", "已完成")
    private val fragments: MutableList<Fragment> = ArrayList()
    /**
     * Defaults to 1 when the launching intent carries no cat_type.
     */
    private val mCatType by lazy { intent.getIntExtra("cat_type", 1) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar.keyboardEnable(true).init()
        ImmersionBar.setTitleBar(this, mBinding.titleBar);
        mBinding.setTabIndex(mCatType)
        setupViewPager()
    }

    private fun setupViewPager() {

        // The second argument is the tab status index, 0 to 3, which the fragment sends to the
        // order-list request.
        fragments.add(CatOrderFragment.create(mCatType, 0))
        fragments.add(CatOrderFragment.create(mCatType, 1))
        fragments.add(CatOrderFragment.create(mCatType, 2))
        fragments.add(CatOrderFragment.create(mCatType, 3))


        val viewPager = mBinding.viewPager
        viewPager.adapter = SimplePagerAdapter(supportFragmentManager, fragments.toTypedArray())

        val indicator = CommonNavigator(this)
        indicator.setAdjustMode(true)
        indicator.adapter = TitleIndicatorAdapter(titles, viewPager).apply {
            setTextSelectColor(ContextCompat.getColor(this@CatOrderActivity, R.color.textWhite))
            setTextUnSelectColor(ContextCompat.getColor(this@CatOrderActivity, R.color.textTertiary))
            setTitleNormalSize(14)
            setTitleSelectSize(16)
            // Splits the screen width equally: 1080 px over four titles gives 270 px per tab.
            setItemWidth(DisplayUtils.displayMetrics.widthPixels / titles.size)
        }

        mBinding.magicIndicator.navigator = indicator
        ViewPagerHelper.bind(mBinding.magicIndicator, viewPager)
        mBinding.magicIndicator.onPageSelected(0)
    }

    override fun getLayoutId(): Int = R.layout.activity_mine_cat_foster_order
}
