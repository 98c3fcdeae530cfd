/*
 * Formats and computes decimals as strings. Each Double goes through toString before becoming a
 * BigDecimal, which keeps its short decimal form. add, divide and multiply round up, away from
 * zero, while subtract truncates toward zero.
 */
package com.obnotra.youchong.common.util

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

object DecimalMath {
    fun formatNumber(number: Double, format: String = "0.00"): String {
        val df = DecimalFormat(format)
        return df.format(number)
    }

    //加减乘除的保留小数的函数 RoundingMode模式
    fun add(f1: Double, f2: Double, scale: Int): String {
        val m = BigDecimal(f1.toString())
        val m2 = BigDecimal(f2.toString())
        val result = m.add(m2)

        // Example: 1.21 plus 0.001 at scale 2 gives 1.211, which rounds up to "1.22".
        return result.setScale(scale, RoundingMode.UP).toString()
    }

    fun divide(f1: Double, f2: Double, scale: Int): String {
        val m = BigDecimal(f1.toString())
        val m2 = BigDecimal(f2.toString())
        // A zero divisor makes BigDecimal.divide throw ArithmeticException.
        val result = m.divide(m2, scale, RoundingMode.UP)

        return result.setScale(scale, RoundingMode.UP).toString()
    }

    fun subtract(v1: String, v2: String, scale: Int): String {
        val m = BigDecimal(v1)
        val m2 = BigDecimal(v2)
        val result = m.subtract(m2)

        return result.setScale(scale, RoundingMode.DOWN).toString()
    }

    fun multiply(f1: Double, f2: Double, scale: Int): String {
        val m = BigDecimal(f1.toString())
        val m2 = BigDecimal(f2.toString())
        val result = m.multiply(m2)

        return result.setScale(scale, RoundingMode.UP).toString()

    }

}
