/*
 * Router interceptor that opens any http or https URI in the web/webActivity route, passing the
 * full URI as "url" and consuming the request; other URIs pass through unchanged.
 */
package com.obnotra.youchong

import android.app.Application

import ezy.handy.extension.put
import ezy.router.Interceptor
import ezy.router.Request
import ezy.router.Router

class WebInterceptor(val app: Application) : Interceptor {

    override fun intercept(request: Request): Boolean {

        val s = request.uri.toString()

        if (s.startsWith("http://") || s.startsWith("https://")) {

            Router.of("web/webActivity").extras { put("url", s) }.go(app)

            return true

        }


        return false

    }
}
