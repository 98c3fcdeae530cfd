/*
 * Receives the server's Alipay auth info and runs the Alipay SDK authorization on a new thread. On
 * success it switches to the main thread to bind or change the account through AccountBinder; a
 * failed authorization is only logged.
 */
package com.obnotra.youchong.common.util

import com.alipay.sdk.app.AuthTask
import com.obnotra.youchong.common.model.Result
import com.obnotra.youchong.module.mine.data.AliAuthResult
import com.obnotra.youchong.module.mine.data.ThirdAuthAlipayInfo
import com.elvishew.xlog.XLog
import ezy.app.ui.ArchActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.Observable

internal class AuthCallback(
    private val baseActivity: ArchActivity,
    private val activity: ArchActivity,
    private val isChange: Boolean,
    private val credential: String
) : Consumer<Any> {

    /**
     * The unchecked cast expects the upstream to emit Result<ThirdAuthAlipayInfo>; any other type
     * throws ClassCastException here.
     */
    override fun accept(any: Any) {
        handleAuthResult(any as Result<ThirdAuthAlipayInfo>)
    }

    fun handleAuthResult(response: Result<ThirdAuthAlipayInfo>) {
        // authV2 waits for the user's Alipay result, so it runs on its own thread rather than the
        // main thread.
        val authRunnable = Runnable {
            val alipay = AuthTask(baseActivity)
            val result = alipay.authV2(response.data.content, true)
            val resultObj = AliAuthResult(result, true)
            val resultStatus = resultObj.resultStatus
            // resultCode 为“200”并且 resultStatus 为“9000”则代表授权成功
            if (resultObj.resultCode == "200" && resultStatus == "9000"
            ) {
                XLog.d("授权成功")
                // Observable.just with observeOn hops back to the main thread, where the next API
                // call and its toast-showing callbacks run.
                Observable.just(0)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<Int> { _ ->
                        if (isChange) {
                            AccountBinder.changeAccountInternal(
                                resultObj.authCode,
                                credential,
                                baseActivity
                            )
                        } else {
                            AccountBinder.bindAccountInternal(
                                resultObj.authCode,
                                baseActivity
                            )
                        }

                    })
            } else {
                // 其他状态值则为授权失败
                XLog.d("授权失败")
            }


        }
        val t = Thread(authRunnable)
        t.start()
    }
}
