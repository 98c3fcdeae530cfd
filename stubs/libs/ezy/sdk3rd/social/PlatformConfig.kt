// Stand-in for ezy.sdk3rd.social, the first-party wrapper of the WeChat and Alipay SDKs (sign-in,
// payment, share); those services cannot be reached here, so every request is answered as not
// completed (see Unserved.kt).
package ezy.sdk3rd.social

/** Records which platforms the app set up at start. */
object PlatformConfig {

    var weixinAppId: String? = null
        private set

    var paymentsEnabled = false
        private set

    fun useWeixin(appId: String) {
        weixinAppId = appId
    }

    fun usePayments() {
        paymentsEnabled = true
    }
}
