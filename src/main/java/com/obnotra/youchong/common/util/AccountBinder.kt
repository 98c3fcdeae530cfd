package com.obnotra.youchong.common.util

import android.annotation.SuppressLint
import com.obnotra.youchong.module.mine.api.MineApi
import ezy.app.rx.autoDispose
import ezy.app.session.ApiFactory
import ezy.app.ui.ArchActivity
import java.lang.ref.WeakReference

@SuppressLint("CheckResult")
object AccountBinder {

    /**
     * Fetches the Alipay auth info, then AuthCallback runs the SDK auth; isChange selects change
     * instead of first bind, and credential is only used when changing.
     */
    @SuppressLint("CheckResult")
    fun authAlipay(activity: ArchActivity, credential: String = "", isChange: Boolean = false) {
        WeakReference(activity).get()?.let {
            autoDispose(
                MineApi.of(ApiFactory).getAlipayAuthInfo(),
                activity
            )
                .a(AuthCallback(it, activity, isChange, credential))
        }
    }


    /**
     * Binds with an empty credential, unlike the change path.
     */
    internal fun bindAccountInternal(authCode: String, activity: ArchActivity) {
        autoDispose(MineApi.of(ApiFactory).bindAlipay(authCode, ""), activity).a(
            BindCallback(
                activity
            )
        )
    }



    /**
     * Same request as binding, but passes the credential and reports through ChangeCallback.
     */
    internal fun changeAccountInternal(authCode: String, credential: String, activity: ArchActivity) {
        autoDispose(MineApi.of(ApiFactory).bindAlipay(authCode, credential), activity).a(
            ChangeCallback(
                activity
            )
        )
    }

}
