package com.obnotra.youchong.common.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Time formats shown in lists.
 */
object TimeUtil {

    /** The day of a time in milliseconds, as yyyy-MM-dd. */
    @JvmStatic
    fun formatYMDDate(millis: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(millis))
}
