/*
 * Cuts an EditText's text to two digits after the first dot, so "12.345" becomes "12.34", and puts
 * the cursor at the end.
 */
package com.obnotra.youchong.common.util

import android.widget.EditText
import ezy.handy.extension.asString

object InputUtil {
    fun limitDecimal(edit: EditText) {

        val num = edit.asString()

        val posDot = num.indexOf(".")

        // A leading dot, or no dot at all, leaves the text alone.
        if (posDot > 0) {
            if (num.length - posDot - 1 > 2) {
                val amount = num.substring(0, posDot + 3)
                edit.setText(amount)
                edit.setSelection(amount.length)
            }
        }
    }
}
