// Stand-in for ezy.sdk3rd.social, the first-party wrapper of the WeChat and Alipay SDKs (sign-in,
// payment, share); those services cannot be reached here, so every request is answered as not
// completed (see Unserved.kt).
package ezy.sdk3rd.social

import android.app.Activity
import ezy.sdk3rd.social.sdk.OnCallback
import ezy.sdk3rd.social.sdk.OnSucceed

/** Third-party sign-in; here it always ends as cancelled by the user. */
object AuthorizeSDK {

    fun authorize(activity: Activity, platform: String, callback: OnCallback<String>) =
            answerUnserved(activity, callback, OnCallback.CODE_CANCELLED, "$platform sign-in cancelled")

    /** [callback] hears only success, so with this stand-in it is never called; the failure is shown. */
    fun authorize(activity: Activity, platform: String, callback: OnSucceed<String>) =
            authorize(activity, platform, OnCallback.of(callback))
}
