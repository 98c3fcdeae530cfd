package com.obnotra.youchong.common

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

/** Pages through a fixed set of fragments, one page each, in the given order. */
class SimplePagerAdapter(fm: FragmentManager, private val fragments: Array<Fragment>) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}
