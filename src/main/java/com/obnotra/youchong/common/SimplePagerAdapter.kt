package com.obnotra.youchong.common

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

/**
 * Pages over a fixed array of fragments, one page per entry in order.
 */
class SimplePagerAdapter(fm: FragmentManager, private val fragments: Array<Fragment>) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}
