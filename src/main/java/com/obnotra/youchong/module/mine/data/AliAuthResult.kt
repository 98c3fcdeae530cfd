package com.obnotra.youchong.module.mine.data

/**
 * The answer of Alipay's AuthTask.authV2: resultStatus ("9000" authorised, "6001" cancelled) and
 * result, a query string holding result_code ("200" on success) and auth_code.
 * [removeBrackets] strips the braces the SDK may put around each value.
 */
class AliAuthResult(raw: Map<String, String>?, removeBrackets: Boolean) {

    val resultStatus: String
    val resultCode: String
    val authCode: String

    init {
        fun clean(s: String?) = (s ?: "").let { if (removeBrackets) it.removePrefix("{").removeSuffix("}") else it }
        resultStatus = clean(raw?.get("resultStatus"))
        val fields = clean(raw?.get("result")).split("&").filter { it.contains("=") }
                .associate { it.substringBefore("=") to clean(it.substringAfter("=").trim('"')) }
        resultCode = fields["result_code"] ?: ""
        authCode = fields["auth_code"] ?: ""
    }
}
