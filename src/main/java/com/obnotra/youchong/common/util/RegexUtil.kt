/*
 * Regex helpers for checking a phone number, colouring a keyword inside text, and stripping
 * leading characters.
 */
package com.obnotra.youchong.common.util

import android.support.annotation.ColorInt
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import java.util.regex.Pattern

/**
 * 正则相关工具类
 */
object RegexUtil {
    /**
     * 是否是手机号
     */
    fun isMobile(phone: String): Boolean {
        // The whole string must be one of the listed three-digit prefixes followed by exactly
        // eight digits.
        val pattern = Pattern.compile("^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])|(18[0-9])|166|198|199|(147))\\d{8}\$",Pattern.CASE_INSENSITIVE)
        return pattern.matcher(phone).matches()
    }

    /**
     * 关键词变色
     */
    fun keywordReplaceColor(keyword: String, content: String,@ColorInt  color: Int): SpannableString {
        val builder = SpannableString(content)
        // Pattern.quote makes the keyword match literally, and each non-overlapping match gets its
        // own span.
        val pattern = Pattern.compile(Pattern.quote(keyword))
        val matcher = pattern.matcher(builder)

        while (matcher.find()) {
            builder.setSpan(ForegroundColorSpan(color), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    /**
     * 去除首部指定字符
     */
    fun StringStartTrim(string: String, trim: String): String {
        if (TextUtils.isEmpty(string)) {
            return string
        }


        // Each character of trim goes unescaped into a character class, so "00120" with trim "0"
        // becomes "120". A ] or ^ in trim changes the pattern.
        val matcher = Pattern.compile("[${trim}]*+", Pattern.CASE_INSENSITIVE).matcher(string)

        return when {
            matcher.lookingAt() -> {
                string.substring(matcher.end())
            }
            else -> {
                ""
            }
        }

    }
}
