package ezy.app.net.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Mock answers are a development aid and are off here: the `mock` header a call may carry (the
 * address of its mock answer, as the cat-house calls do) is taken off, and the request goes on to
 * the app's server.
 */
class MockInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
            chain.proceed(chain.request().newBuilder().removeHeader("mock").build())
}
