/*
 * Stand-in for com.readystatesoftware.chuck.ChuckInterceptor (Chuck 1.1.0, the in-app HTTP
 * inspector). The served Chuck keeps its records through Cupboard (nl.qbusict.cupboard), which is
 * not on the class path, so the first call fails with NoClassDefFoundError on an RxJava worker and
 * its reply never arrives. This one passes every call through unrecorded.
 */
package com.readystatesoftware.chuck;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ChuckInterceptor implements Interceptor {

    public ChuckInterceptor(Context context) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
