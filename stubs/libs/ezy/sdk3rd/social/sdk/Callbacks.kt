// Stand-in for ezy.sdk3rd.social, the first-party wrapper of the WeChat and Alipay SDKs (sign-in,
// payment, share); those services cannot be reached here, so sign-in answers one user per device
// (AuthorizeSDK.kt) and every other request is answered as not completed (see Unserved.kt).
package ezy.sdk3rd.social.sdk

import android.app.Activity
import android.widget.Toast

/** Hears every step of a sign-in, payment or share, always on the main thread. */
interface OnCallback<T> {
    fun onStarted(activity: Activity)
    fun onCompleted(activity: Activity)
    fun onSucceed(activity: Activity, result: T)
    fun onFailed(activity: Activity, code: Int, message: String)

    companion object {
        /** The request could not be carried out. */
        const val CODE_FAILED = -1

        /** The user (or, here, the missing service) did not complete the request. */
        const val CODE_CANCELLED = -2

        /** An OnCallback that passes only success on to [succeed]. */
        fun <T> of(succeed: OnSucceed<T>): OnCallback<T> = object : OnCallback<T> {
            override fun onStarted(activity: Activity) {}
            override fun onCompleted(activity: Activity) {}
            override fun onSucceed(activity: Activity, result: T) = succeed.onSucceed(result)
            // A caller that listens only for success still hears of a failure: it is shown.
            override fun onFailed(activity: Activity, code: Int, message: String) =
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }
}

/** Hears only success. */
fun interface OnSucceed<T> {
    fun onSucceed(result: T)
}

/** module.* form of [OnCallback]. */
interface PayCallback<T> {
    fun onStart(activity: Activity)
    fun onFinish(activity: Activity)
    fun onSuccess(activity: Activity, result: T)
    fun onFailure(activity: Activity, code: Int, message: String)
}

/** module.* form of [OnCallback]. */
interface ResultCallback<T> {
    fun onStart(activity: Activity)
    fun onFinish(activity: Activity)
    fun onSuccess(activity: Activity, result: T)
    fun onFailed(activity: Activity, code: Int, message: String)
}
