/*
 * Starts the Alipay account binding flow by requesting auth info from the mine API and handing it
 * to AuthCallback, which later calls the bind or change helper here. Each request is tied to the
 * activity's lifecycle through autoDispose.
 */
package com.obnotra.youchong.common.util

import android.annotation.SuppressLint
import com.obnotra.youchong.common.module.mine.api.mine
import ezy.app.net.API
import ezy.app.rx.autoDispose
import ezy.app.ui.ArchActivity
import java.lang.ref.WeakReference

@SuppressLint("CheckResult")
object AccountBinder {

    @SuppressLint("CheckResult")
    fun authAlipay(activity: ArchActivity, credential: String = "", isChange: Boolean = false) {
        WeakReference(activity).get()?.let {
            API.mine().authAlipay()
                .autoDispose(activity)
                .subscribe(AuthCallback(it, activity, isChange, credential))
        }
    }


    internal fun bindAccountInternal(authCode: String, activity: ArchActivity) {
        API.mine().authAlipayBind(authCode, "").autoDispose(activity).subscribe(
            BindCallback(
                activity
            )
        )
    }



    /**
     * Sends the stored credential as the second argument, where bindAccountInternal sends an empty
     * string.
     */
    internal fun changeAccountInternal(authCode: String, credential: String, activity: ArchActivity) {
        API.mine().authAlipayBind(authCode, credential).autoDispose(activity).subscribe(
            ChangeCallback(
                activity
            )
        )
    }

}
