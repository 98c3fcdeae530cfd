// Stand-in for ezy.sdk3rd.social, the first-party wrapper of the WeChat and Alipay SDKs (sign-in,
// payment, share); those services cannot be reached here, so sign-in answers one user per device
// (AuthorizeSDK.kt) and every other request is answered as not completed (see Unserved.kt).
package ezy.sdk3rd.social

import android.app.Activity
import ezy.sdk3rd.social.sdk.OnCallback
import ezy.sdk3rd.social.sdk.PayCallback
import ezy.sdk3rd.social.sdk.ResultCallback

// The names the module.* screens use; each hands on to PaymentSDK.

object PaySdk {
    fun pay(activity: Activity, method: String, credential: String, callback: PayCallback<String>) =
            PaymentSDK.pay(activity, method, credential, object : OnCallback<String> {
                override fun onStarted(activity: Activity) = callback.onStart(activity)
                override fun onCompleted(activity: Activity) = callback.onFinish(activity)
                override fun onSucceed(activity: Activity, result: String) = callback.onSuccess(activity, result)
                override fun onFailed(activity: Activity, code: Int, message: String) = callback.onFailure(activity, code, message)
            })
}

object Payment {
    fun pay(activity: Activity, method: String, credential: String, callback: ResultCallback<String>) =
            PaymentSDK.pay(activity, method, credential, object : OnCallback<String> {
                override fun onStarted(activity: Activity) = callback.onStart(activity)
                override fun onCompleted(activity: Activity) = callback.onFinish(activity)
                override fun onSucceed(activity: Activity, result: String) = callback.onSuccess(activity, result)
                override fun onFailed(activity: Activity, code: Int, message: String) = callback.onFailed(activity, code, message)
            })
}
