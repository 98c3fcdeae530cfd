/*
 * Hosts three AccompanyRankFragment pages in a ViewPager under a TabLayout, all scoped to the
 * "dogId" extra. setupTabs creates the fragments with types 1, 2 and 3 and adds three tabs in the
 * same order. It then links tab taps and page swipes in both directions and installs the pager
 * adapter. Tab index and fragment index must stay aligned, because the linking listeners match
 * them only by position.
 */
package com.obnotra.youchong.module.dog.ui

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import com.obnotra.youchong.R
import com.obnotra.youchong.common.SimplePagerAdapter
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.databinding.TabsBinding
import com.gyf.barlibrary.ImmersionBar

class RankActivity : BaseBindingActivity<TabsBinding>() {

    private val immersionBar by lazy { ImmersionBar.with(this) }
    /**
     * A missing extra becomes an empty string, which every fragment receives.
     */
    private val dogId: String by lazy { intent.getStringExtra("dogId") ?: "" }

    override fun getLayoutId(): Int = R.layout.activity_rank
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        immersionBar.keyboardEnable(true).init()
        ImmersionBar.setTitleBar(this, mBinding.toolbar)
        setupTabs()
    } // end #onCreate

    private fun setupTabs() {

        // Array order is page order: the first entry backs the first tab, and so on.
        val fragments = arrayOf<Fragment>(
                AccompanyRankFragment.newInstance(1, dogId),
                AccompanyRankFragment.newInstance(2, dogId),
                AccompanyRankFragment.newInstance(3, dogId)
        )

        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("陪伴时长"))
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("陪伴路程"))
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("宠币排行"))

        // TabLayout 与 ViewPager 双向联动
        mBinding.tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(mBinding.viewPager))
        mBinding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(mBinding.tabLayout))

        mBinding.viewPager.adapter = SimplePagerAdapter(supportFragmentManager, fragments)

        mBinding.tabLayout.addOnTabSelectedListener(EmptyTabSelectedListener())
    }

    /**
     * Every OnTabSelectedListener callback has an empty body, so registering it leaves tab
     * selection to the ViewPager listener alone.
     */
    class EmptyTabSelectedListener : TabLayout.OnTabSelectedListener {

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        override fun onTabSelected(tab: TabLayout.Tab?) {

        }
    }
}
