/*
 * Caps typed text at two decimal places and moves the cursor to the end after trimming.
 */
package com.obnotra.youchong.common.util

import android.widget.EditText
import ezy.handy.util.TextViewUtil

object EditTextHelper {

    fun limitDecimalPlaces(edit: EditText) {
        val inputStr = TextViewUtil.textOf(edit)
        val index = inputStr.indexOf(".")
        // A leading dot at index 0 is left alone. "3.14159" has five digits after its dot, so it
        // becomes "3.14".
        if (index > 0 && inputStr.length - index - 1 > 2) {
            val inputAfter = inputStr.substring(0, index + 3)
            edit.setText(inputAfter)
            edit.setSelection(inputAfter.length)
        }
    }

}
