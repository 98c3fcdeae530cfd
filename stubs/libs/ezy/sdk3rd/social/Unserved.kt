// Stand-in for ezy.sdk3rd.social, the first-party wrapper of the WeChat and Alipay SDKs (sign-in,
// payment, share); those services cannot be reached here, so sign-in answers one user per device
// (AuthorizeSDK.kt) and every other request is answered as not completed (see Unserved.kt).
package ezy.sdk3rd.social

import android.app.Activity
import android.os.Handler
import android.os.Looper
import ezy.sdk3rd.social.sdk.OnCallback

internal val main = Handler(Looper.getMainLooper())

/**
 * The answer of payment and share here: on the main thread the callback hears onStarted,
 * onCompleted, then onFailed(code, message); onSucceed is never called.
 */
internal fun <T> answerUnserved(activity: Activity, callback: OnCallback<T>, code: Int, message: String) {
    main.post {
        callback.onStarted(activity)
        callback.onCompleted(activity)
        callback.onFailed(activity, code, message)
    }
}
