/*
 * Formats a millisecond countdown as a clock string and does decimal arithmetic on amounts. The
 * arithmetic methods build a BigDecimal from a string or from Double.toString, and each rounds to
 * limit places with one fixed mode. The Str variants keep that scale's trailing zeros, while the
 * Double results drop them.
 */
package com.obnotra.youchong.common.util

import java.math.BigDecimal
import java.text.DecimalFormat

object FormatUtil {
    /**
     *  剩余时间格式化为 时:分:秒
     */
    fun formatRemainTime(remainTime: Long): String {
        // remainTime is in milliseconds: 3725000 gives hour 1, minute 2 and second 5, so
        // "01:02:05". Under one hour the hour part is left out, so 125000 gives "02:05".
        var hour = remainTime / (1000 * 60 * 60)
        var minute = remainTime % (1000 * 60 * 60) / (1000 * 60)
        var second = remainTime % (1000 * 60) / 1000
        return StringBuilder().apply {
            if (hour != 0L) {
                append("")
                        .append(if (hour < 10)
                            "0" + hour
                        else
                            hour)
                        .append(":")
            }
        }.run {
            append(if (minute < 10)
                "0" + minute
            else
                minute)
        }.run {
            append(":")
        }.run {
            append(if (second < 10)
                "0" + second
            else
                second)
        }.toString()

    }

    /**
     * 截取小数位数
     */
    fun formatDecimal(value: Double, format: String = "0.00"): String {
        return DecimalFormat(format).format(value)
    }

    /**
     * 截断小数
     */
    fun formatDecimalDown(v1: String, limit: Int = 2): Double {

        // ROUND_DOWN truncates toward zero, so "12.3456" gives 12.34 and "-1.239" gives -1.23. A
        // string that is not a number throws NumberFormatException.
        return BigDecimal(v1).setScale(limit, BigDecimal.ROUND_DOWN).toDouble()
    }

    fun formatDecimalDown(v1: Double, limit: Int): Double {

        // toString hands BigDecimal the short decimal form, so 0.1 counts as exactly 0.1 and not
        // its binary value.
        return BigDecimal(v1.toString()).setScale(limit, BigDecimal.ROUND_DOWN).toDouble()
    }

    fun formatDecimalDown(v1: Double, v2: Double, limit: Int): Double {

        // The product is truncated, not rounded: 2.5 times 1.333 is 3.3325, which gives 3.33 at
        // two places, while formatDecimalUp gives 3.34.
        return (BigDecimal(v1.toString()).multiply(BigDecimal(v2.toString()))).setScale(limit, BigDecimal.ROUND_DOWN).toDouble()
    }

    fun formatDecimalUp(v1: Double, v2: Double, limit: Int): Double {

        return (BigDecimal(v1.toString()).multiply(BigDecimal(v2.toString()))).setScale(limit, BigDecimal.ROUND_UP).toDouble()
    }

    fun formatDecimalDownStr(value: Double, limit: Int): String {
        return BigDecimal(value.toString()).setScale(limit, BigDecimal.ROUND_DOWN).toString()

    }

    fun formatDecimalDownStr(v1: Double, v2: Double, limit: Int): String {

        return (BigDecimal(v1.toString()).multiply(BigDecimal(v2.toString()))).setScale(limit, BigDecimal.ROUND_DOWN).toString()
    }

    fun formatDecimalUpStr(v1: Double, v2: Double, limit: Int): String {

        return (BigDecimal(v1.toString()).multiply(BigDecimal(v2.toString()))).setScale(limit, BigDecimal.ROUND_UP).toString()
    }

    fun formatDecimalDiv(v1: Double, v2: Double, limit: Int): Double {
        // The quotient is rounded away from zero at limit places, so 2 divided by 3 at two places
        // gives 0.67. A zero divisor throws ArithmeticException.
        return (BigDecimal(v1.toString()).divide(BigDecimal(v2.toString()), limit, BigDecimal.ROUND_UP)).toDouble()

    }

    fun formateDecimalDown(v1: String, v2: String, limit: Int = 2): Double {

        return (BigDecimal(v1).multiply(BigDecimal(v2))).setScale(limit, BigDecimal.ROUND_DOWN).toDouble()
    }
    fun formateminus(v1: String, v2: String, limit: Int = 3): String {
        var a = BigDecimal(v1).minus(BigDecimal(v2))
        // The result passes through a Double before becoming a string, so trailing zeros are lost:
        // "5" minus "1.2" at three places is 3.800 but returns "3.8".
        return a.setScale(limit, BigDecimal.ROUND_DOWN).toDouble().toString()
    }

    fun formateDecimalDown(v1: String, v2: String, v3: String, limit: Int = 2): Double {
        var a = BigDecimal(v1)
        var b = BigDecimal(v2)
        var c = BigDecimal(v3)
        return (a.multiply(b).multiply(c)).setScale(limit, BigDecimal.ROUND_DOWN).toDouble()
    }

    /**
     * 四舍六入
     */
    fun formatDecimalEven(value: Double, limit: Int): Double {
        // A tie goes to the even neighbour, so at two places 2.345 gives 2.34 and 2.355 gives
        // 2.36.
        return BigDecimal(value.toString()).setScale(limit, BigDecimal.ROUND_HALF_EVEN).toDouble()
    }

    fun formateDecimalEven(v1: String, v2: String, v3: String, limit: Int): Double {
        var a = BigDecimal(v1)
        var b = BigDecimal(v2)
        var c = BigDecimal(v3)
        return (a.multiply(b).multiply(c)).setScale(limit, BigDecimal.ROUND_HALF_EVEN).toDouble()
    }

    fun formatDecimalDivideUp(v1: Double, v2: Double, limit: Int): String {
        // divide is given the scale, so a quotient that does not terminate, such as 1 divided by 3,
        // is rounded up to limit places.
        return BigDecimal(v1.toString()).divide(BigDecimal(v2.toString()), limit, BigDecimal.ROUND_UP).setScale(limit, BigDecimal.ROUND_UP).toString()
    }

    fun formatDecimalAddUp(v1: Double, v2: Double, limit: Int): String {
        // Any dropped digit rounds away from zero: 0.1 plus 0.25 is 0.35, which gives "0.4" at one
        // place.
        return BigDecimal(v1.toString()).add(BigDecimal(v2.toString())).setScale(limit, BigDecimal.ROUND_UP).toString()
    }
}
