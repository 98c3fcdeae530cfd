package ezy.app.net.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Slot for canned answers during development. The app sets none, so every request goes on to the
 * network unchanged.
 */
class MockInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
