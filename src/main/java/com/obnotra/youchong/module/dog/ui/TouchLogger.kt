/*
 * Touch listener that returns true for every event, consuming each gesture so nothing beneath the
 * view receives it.
 */
package com.obnotra.youchong.module.dog.ui

import android.view.MotionEvent
import android.view.View

import com.elvishew.xlog.XLog

object TouchLogger : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        XLog.d("aaaaaaaaaaaaaa==false" + event.action)
        return true
    }
}
