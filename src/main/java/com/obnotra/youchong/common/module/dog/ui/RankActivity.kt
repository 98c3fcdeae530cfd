/*
 * Hosts two AccompanyRankFragment pages for the same dog id, created with types 1 and 2. They sit
 * in a ViewPager that is kept in step with a two-tab TabLayout.
 */
package com.obnotra.youchong.common.module.dog.ui

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import com.obnotra.youchong.R
import com.obnotra.youchong.common.SimplePagerAdapter
import com.obnotra.youchong.common.base.BaseBindingActivity
import com.obnotra.youchong.databinding.ActivityRankBinding
import com.gyf.barlibrary.ImmersionBar

class RankActivity : BaseBindingActivity<ActivityRankBinding>() {

    private val mImmersionBar by lazy { ImmersionBar.with(this) }

    /**
     * A missing "dogId" extra becomes an empty string, which both fragments then receive.
     */
    private val mDogId by lazy { intent.getStringExtra("dogId") ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar.keyboardEnable(true).init()
        ImmersionBar.setTitleBar(this, mBinding.toolbar)
        initTab()
    }

    private fun initTab() {
        // The array order must match the order the tabs are added: index 0, type 1, goes with the
        // first tab, and index 1, type 2, goes with the second.
        val fragments = arrayOf<Fragment>(
                AccompanyRankFragment.newInstance(1, mDogId),
                AccompanyRankFragment.newInstance(2, mDogId)
        )
        mBinding.tabs.addTab(mBinding.tabs.newTab().setText("陪伴时长"))
        mBinding.tabs.addTab(mBinding.tabs.newTab().setText("陪伴路程"))
        // These two listeners link the views both ways: selecting a tab moves the pager, and
        // swiping the pager selects the matching tab.
        mBinding.tabs.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(mBinding.viewPager))
        mBinding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(mBinding.tabs))
        mBinding.viewPager.adapter = SimplePagerAdapter(supportFragmentManager, fragments)
        // This is a second listener whose callbacks are all empty, so tab changes are handled only
        // by the pager link above.
        mBinding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
            }

            override fun onTabSelected(p0: TabLayout.Tab?) {

            }

        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_rank
    }

}
