/*
 * Switches a RoundText between an enabled and a disabled look by setting its enabled flag, its
 * text color and the gradient of its RoundDrawable background. One palette suits dark buttons and
 * the other suits buttons on white backgrounds.
 */
package com.obnotra.youchong.common.util

import ezy.ui.widget.round.RoundDrawable
import ezy.ui.widget.round.RoundText
import ezy.ui.widget.round.RoundUtil

object RndTextUtil {

    fun setEnable(rndText: RoundText, isEnable: Boolean) {
        rndText.isEnabled = isEnable
        // The cast throws ClassCastException unless the view's background is a RoundDrawable, so
        // both methods need views styled with one.
        val drawable = rndText.background as RoundDrawable
        if (!isEnable) {
            rndText.setTextColor(0xFFCCCCCC.toInt())
            // Both gradient stops are the same color, which gives a flat fill.
            drawable.setGradientColors(RoundUtil.parseGradientColors("#FFE1E1E1,#FFE1E1E1"))
        } else {
            rndText.setTextColor(0xFFFFFFFF.toInt())
            drawable.setGradientColors(RoundUtil.parseGradientColors("#282631,#1C1B22"))
        }
    }

    fun setEnablewhiteBg(rndText: RoundText, isEnable: Boolean) {
        rndText.isEnabled = isEnable
        val drawable = rndText.background as RoundDrawable
        if (!isEnable) {
            rndText.setTextColor(0xFFCCCCCC.toInt())
            drawable.setGradientColors(RoundUtil.parseGradientColors("#ffffff,#ffffff"))
        } else {
            rndText.setTextColor(0xFF333333.toInt())
            drawable.setGradientColors(RoundUtil.parseGradientColors("#ffef84,#ffe15a"))
        }
    }
}
