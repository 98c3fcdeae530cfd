/*
 * Holds a status code with title, message, tipsURL and qrcode strings, all required.
 */
package com.obnotra.youchong.module.main.data

data class ClockOutActionInfo(
    val status: Int,
    val title: String,
    val message: String,
    val tipsURL: String,
    val qrcode: String
)
