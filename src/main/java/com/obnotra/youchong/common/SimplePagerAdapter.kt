package com.obnotra.youchong.common

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

/**
 * Pages a fixed set of fragments, one per page, in the order given.
 */
class SimplePagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>) : FragmentPagerAdapter(fm) {

    constructor(fm: FragmentManager, fragments: Array<out Fragment>) : this(fm, fragments.toList())

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}
