/*
 * Runs as OkHttp's authenticator. When the session is logged in, it reads a peeked copy of the
 * body, tries to parse it as Error and ignores syntax errors. It always returns null, so OkHttp
 * gives up on the challenge and the 401 response goes back to the caller.
 */
package com.evdavo.hive.common.net

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import ezy.app.data.Error
import ezy.app.net.Session
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(val context: Context) : Authenticator {

    val gson = Gson()

    override fun authenticate(route: Route?, response: Response?): Request? {
        if (Session.isLoggedIn() && null != response) {
            response.body()?.let { response.peekBody(Long.MAX_VALUE) }?.let {
                try {
                    // The parsed body is never used; reading a peeked copy leaves the response body readable.
                    val obj = gson.fromJson(it.string(), Error::class.java)
                } catch (e: JsonSyntaxException) {

                }
            }
        }
        return null
    }
}
