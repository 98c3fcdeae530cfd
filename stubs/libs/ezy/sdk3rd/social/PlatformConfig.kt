// Stand-in for ezy.sdk3rd.social, the first-party wrapper of the WeChat and Alipay SDKs (sign-in,
// payment, share); those services cannot be reached here, so sign-in answers one user per device
// (AuthorizeSDK.kt) and every other request is answered as not completed (see Unserved.kt).
package ezy.sdk3rd.social

/** Platform set-up at start; the platforms cannot be reached here, so nothing is kept. */
object PlatformConfig {

    fun useWeixin(appId: String) {
    }

    fun usePayments() {
    }
}
