package com.obnotra.youchong.support

import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

/** Helpers for the social screens' tests: fragments in a plain host, list rows laid out. */
object Screens {

    /** A plain activity to start screens from. */
    fun from(): AppCompatActivity = AppTest.build(AppCompatActivity::class.java).setup().get()

    /** Hosts [fragment] in a plain activity (for fragments no screen of the build hosts). */
    fun <F : Fragment> host(fragment: F): F {
        val host = AppTest.build(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** Lays the list out on a phone-sized area and returns its row views. */
    fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}
