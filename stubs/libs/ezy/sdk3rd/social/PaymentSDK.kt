// Stand-in for ezy.sdk3rd.social, the first-party wrapper of the WeChat and Alipay SDKs (sign-in,
// payment, share); those services cannot be reached here, so sign-in answers one user per device
// (AuthorizeSDK.kt) and every other request is answered as not completed (see Unserved.kt).
package ezy.sdk3rd.social

import android.app.Activity
import ezy.sdk3rd.social.sdk.OnCallback

/** Pays an order with the server's [credential] through [method] ("alipay", "wxpay"); here it is never paid. */
object PaymentSDK {

    fun pay(activity: Activity, method: String, credential: String, callback: OnCallback<String>) =
            answerUnserved(activity, callback, OnCallback.CODE_CANCELLED, "$method payment not made")
}
