/*
 * Switches a RoundText between enabled and disabled looks by setting the text color and the
 * gradient on its background. The background must be a RoundDrawable, or the cast throws.
 */
package com.obnotra.youchong.common.util

import ezy.ui.widget.round.RoundDrawable
import ezy.ui.widget.round.RoundText
import ezy.ui.widget.round.RoundUtil

object RoundTextHelper {

    fun setEnabledStyle(rndText: RoundText, enabled: Boolean) {
        rndText.setEnabled(enabled)
        val background = rndText.background as RoundDrawable

        if (!enabled) {
            rndText.setTextColor(0xFFCCCCCC.toInt())
            background.gradientColors = RoundUtil.parseGradientColors("#FFE1E1E1,#FFE1E1E1")
        } else {
            rndText.setTextColor(0xFFFFFFFF.toInt())
            background.gradientColors = RoundUtil.parseGradientColors("#282631,#1C1B22")
        }
    }

}
