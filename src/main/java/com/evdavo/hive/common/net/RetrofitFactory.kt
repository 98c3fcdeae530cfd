/*
 * Builds a Retrofit instance over an OkHttp client with 30-second timeouts, a disk cache and a
 * chain of interceptors. Application interceptors run in the order they are added:
 * SignInterceptor, then MockInterceptor, then the header lambda, so the first two see the request
 * before User-Agent, X-TOKEN and cid are added. ChuckInterceptor is a network interceptor, so it
 * sees the final request as it is sent. Bodies are converted with Gson, and calls are returned as
 * RxJava 2 types subscribed on the io scheduler.
 */
package com.evdavo.hive.common.net

import android.content.Context
import com.obnotra.youchong.common.AppPrefs
import com.obnotra.youchong.common.base.SignInterceptor
import com.obnotra.youchong.makeUserAgent
import com.readystatesoftware.chuck.ChuckInterceptor
import ezy.app.net.Session
import ezy.app.net.interceptor.MockInterceptor
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

private const val TIMEOUT = 30L
private const val CACHE_SIZE = 200L

class RetrofitFactory(val context: Context) {

    fun create(): Retrofit {
        val userAgent = context.makeUserAgent()

        // The size is given in megabytes, so 1024 * 1024 * 200 = 209,715,200 bytes under the app
        // cache directory.
        val cache = Cache(File(context.cacheDir, "okhttp"), 1024 * 1024 * CACHE_SIZE)

        val client = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .addNetworkInterceptor(ChuckInterceptor(context))
            .addInterceptor(SignInterceptor())
            .addInterceptor(MockInterceptor())
            .addInterceptor { chain ->
                val requestBuilder = chain.request().newBuilder()
                requestBuilder.addHeader("User-Agent", userAgent)
                // Anonymous requests carry only User-Agent; the token and push cid are attached
                // only while a session is logged in.
                if (Session.isLoggedIn()) {
                    val token = Session.token
                    requestBuilder.addHeader("X-TOKEN", token?.accessToken)
                    requestBuilder.addHeader("cid", AppPrefs.getPushCid())
                }
                chain.proceed(requestBuilder.build())
            }
            .cache(cache)
            .authenticator(TokenAuthenticator(context))
            .build()

        return Retrofit.Builder()
            .client(client)
            .baseUrl(System.getProperty("youchong.baseUrl", "https://api.service.example/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
    }
}
