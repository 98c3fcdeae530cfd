package com.obnotra.youchong.common.util

import ezy.assist.util.DateTime

/** Time texts shown on the walk screens and in message lists. */
object TimeUtil {

    /** Elapsed or remaining time as HH:mm:ss (see DateUtil.formatDuration). */
    @JvmStatic
    fun formatDuration(millis: Long): String = DateUtil.formatDuration(millis)

    /** A point in time as "yyyy-MM-dd HH:mm:ss", the form track points are uploaded in. */
    @JvmStatic
    fun formatDate(millis: Long): String = DateTime.format("yyyy-MM-dd HH:mm:ss", millis)

    /** A day as "yyyy-MM-dd". */
    @JvmStatic
    fun formatYMDDate(millis: Long): String = DateTime.format("yyyy-MM-dd", millis)
}
