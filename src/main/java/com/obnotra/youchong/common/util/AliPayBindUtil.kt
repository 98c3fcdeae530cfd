/*
 * Binds or rebinds an Alipay account. aliAuth fetches an auth string from the backend and runs the
 * Alipay SDK's AuthTask on a new thread. On success it returns to the main thread to send the auth
 * code through bind or editBind. Both of these call authAlipayBind, then post AliBindSuccessEvent
 * on RxBus for other listeners.
 */
package com.obnotra.youchong.common.util

import android.annotation.SuppressLint
import com.alipay.sdk.app.AuthTask
import com.obnotra.youchong.common.module.mine.api.mine
import com.obnotra.youchong.common.module.mine.data.AliAuthResult
import com.obnotra.youchong.common.module.mine.event.AliBindSuccessEvent
import com.elvishew.xlog.XLog
import ezy.app.net.API
import ezy.app.rx.lifecycle
import ezy.app.rx.RxBus
import ezy.app.ui.ArchActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.lang.ref.WeakReference

@SuppressLint("CheckResult")
object AliPayBindUtil {

    /**
     * credential is sent as the code only when isEditBind is true. With the defaults, a new bind
     * is made with an empty code.
     */
    @SuppressLint("CheckResult")
    fun aliAuth(activity: ArchActivity, credential: String = "", isEditBind: Boolean = false) {
        val baseActivity = WeakReference(activity).get()
        if (baseActivity != null) {
            API.mine().authAlipay()
                    .lifecycle(activity)
                    .subscribe() {
                        // authV2 is a blocking call, so it runs on its own thread rather than the
                        // subscriber's.
                        Thread {
                            val authTask = AuthTask(baseActivity)
                            val result = authTask.authV2(it.data.content, true)
                            val authResult = AliAuthResult(result, true)
                            val resultStatus = authResult.resultStatus

                            // Any other pair of codes stops here with only a log line, and nothing
                            // is shown to the user.
                            if ("200" == authResult.resultCode && "9000" == resultStatus) {
                                XLog.d("授权成功")
                                // The emitted 0 is ignored; this only moves the bind request onto
                                // the main thread.
                                Observable.just(0)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe {
                                            val authCode = authResult.authCode
                                            if (isEditBind) {
                                                editBind(authCode, credential, baseActivity)
                                            } else {
                                                bind(authCode, baseActivity)
                                            }
                                        }
                            } else {
                                XLog.d("授权失败")

                            }
                        }.start()
                    }

        }
    }

    /**
     * The toast and the event fire only when the request emits a result.
     */
    private fun bind(authCode: String, activity: ArchActivity) {
        API.mine().authAlipayBind(authCode = authCode, code = "")
                .lifecycle(activity)
                .subscribe {
                    ToastUtil.show(activity, "绑定成功")
                    RxBus.post(AliBindSuccessEvent())

                }
    }

    private fun editBind(authCode: String, code: String, activity: ArchActivity) {
        API.mine().authAlipayBind(authCode = authCode, code = code)
                .lifecycle(activity)
                .subscribe {
                    ToastUtil.show(activity, "更换成功")
                    RxBus.post(AliBindSuccessEvent())

                }
    }
}
