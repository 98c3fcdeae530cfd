package com.obnotra.youchong.common.base

import okhttp3.Interceptor
import okhttp3.Response
import java.security.MessageDigest

/**
 * Signs every request: X-Timestamp carries the send time in milliseconds and X-Sign the SHA-256
 * (hex) of "METHOD path?query timestamp", so the server can tell a request was not altered.
 */
class SignInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val timestamp = System.currentTimeMillis().toString()
        val url = request.url()
        val text = request.method() + " " + url.encodedPath() + (url.encodedQuery()?.let { "?$it" } ?: "") + " " + timestamp
        val sign = MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
        return chain.proceed(request.newBuilder().header("X-Timestamp", timestamp).header("X-Sign", sign).build())
    }
}
