/*
 * Runs an optional Runnable when a dialog button is clicked. With a null runnable the click does
 * nothing.
 */
package com.obnotra.youchong.common.widget

import android.content.DialogInterface

internal class RunnableClickListener(private val runnable: Runnable?) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        if (runnable != null)
            runnable.run()
    }
}
