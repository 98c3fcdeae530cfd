// Stand-in for ezy.sdk3rd.social, the first-party wrapper of the WeChat and Alipay SDKs (sign-in,
// payment, share); those services cannot be reached here, so sign-in answers one user per device
// (AuthorizeSDK.kt) and every other request is answered as not completed (see Unserved.kt).
package ezy.sdk3rd.social

import android.app.Activity
import ezy.assist.util.DeviceId
import ezy.sdk3rd.social.sdk.OnCallback
import ezy.sdk3rd.social.sdk.OnSucceed

/**
 * Third-party sign-in; here it always succeeds, on the main thread, with "code|<platform>-<device
 * id>": the same authorization code, so the same user, every time on one device.
 */
object AuthorizeSDK {

    fun authorize(activity: Activity, platform: String, callback: OnCallback<String>) {
        main.post {
            callback.onStarted(activity)
            callback.onSucceed(activity, "code|$platform-" + DeviceId.get(activity))
            callback.onCompleted(activity)
        }
    }

    fun authorize(activity: Activity, platform: String, callback: OnSucceed<String>) =
            authorize(activity, platform, OnCallback.of(callback))
}
