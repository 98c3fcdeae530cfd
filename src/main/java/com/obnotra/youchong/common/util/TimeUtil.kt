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

    /** Elapsed or remaining time as HH:mm:ss (see DateUtil.formatDuration). */
    @JvmStatic
    fun formatDuration(millis: Long): String = DateUtil.formatDuration(millis)

    /** A point in time as "yyyy-MM-dd HH:mm:ss", the form track points are uploaded in. */
    @JvmStatic
    fun formatDate(millis: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(millis))
}
