// Stand-in for ezy.sdk3rd.social, the first-party wrapper of the WeChat and Alipay SDKs (sign-in,
// payment, share); those services cannot be reached here, so sign-in answers one user per device
// (AuthorizeSDK.kt) and every other request is answered as not completed (see Unserved.kt).
package ezy.sdk3rd.social

import android.app.Activity
import ezy.sdk3rd.social.sdk.OnCallback
import ezy.sdk3rd.social.sdk.OnSucceed
import ezy.sdk3rd.social.share.media.MoImage

/** Shares media to a platform ("wxsession", "wxtimeline"); here sharing always fails. */
object ShareSDK {

    fun make(activity: Activity, media: MoImage) = Share(activity, media)

    class Share internal constructor(private val activity: Activity, media: MoImage) {

        fun share(platform: String, callback: OnCallback<String>) =
                answerUnserved(activity, callback, OnCallback.CODE_FAILED, "sharing to $platform failed")

        fun share(platform: String, callback: OnSucceed<String>) = share(platform, OnCallback.of(callback))
    }
}
