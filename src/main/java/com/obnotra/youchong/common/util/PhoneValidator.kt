package com.obnotra.youchong.common.util

/**
 * Checks typed phone numbers: a mainland mobile number, 11 digits starting 13-19.
 */
object PhoneValidator {

    private val MOBILE = Regex("^1[3-9]\\d{9}$")

    fun isValid(phone: String?): Boolean = phone != null && MOBILE.matches(phone)

    fun isPhoneValid(phone: String?): Boolean = isValid(phone)
}
