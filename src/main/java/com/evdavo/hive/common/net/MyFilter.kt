/*
 * Filters network results in an RxJava stream: only code 200 passes downstream, and every other
 * code drops the item. Code 401 also logs the session out and opens the login route, while other
 * codes except 402 show the server message as a toast. UI work is moved onto the Android main
 * thread through a one-item Observable, because test may run on a background scheduler.
 */
package com.evdavo.hive.common.net

import android.content.Intent
import android.text.TextUtils
import com.obnotra.youchong.Launcher
import com.obnotra.youchong.common.model.Response
import ezy.app.net.Session
import ezy.handy.extension.toast
import ezy.router.Router
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Predicate

class MyFilter<T : Response> private constructor() : Predicate<T> {

    companion object {

        private var instance: MyFilter<Response>? = null

        /**
         * Creates one shared instance on first access; the constructor is private, so callers get
         * the filter through this property.
         */
        val filter: MyFilter<Response>
            get() {
                if (null == instance) {
                    instance = MyFilter()
                }
                return instance as MyFilter<Response>
            }
    }

    override fun test(result: T): Boolean {
        if (result.code == 200) return true
        // Code 402 is dropped quietly, with no toast and no navigation.
        if (result.code == 402) return false
        if (result.code == 401) {
            // Session is no longer valid: log out and send the user to the login screen
            Observable.just(0)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        Session.logout()
                        // NEW_TASK is set because the route is started from the application-level
                        // context rather than from an Activity.
                        Router.of("user/login")
                                .flags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .go(Launcher.context)
                    }
            return false
        }
        // An empty or null message gives no toast, but the item is still dropped.
        if (!TextUtils.isEmpty(result.message)) {
            Observable.just(0)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { Launcher.context.toast(result.message) }
        }
        return false
    }
}
