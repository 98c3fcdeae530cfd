/*
 * Holds launch-time settings as mutable properties: a rule URL, the launch info, service contact
 * fields, an H5 agreement address, a websocket server address and one boolean flag per app store
 * for rating prompts.
 */
package com.obnotra.youchong.common.model

class LaunchConfig(
        var ncRuleUrl: String = "",
        //是否开启应用宝评价机制
        var yybAppraisal: Boolean = false
) {
    //广告配置
    var launch: LaunchInfo? = null
    //客服电话
    var serviceHotLine: String? = null
    var serviceInfo: String? = null
    var serviceUrl: String? = null
    //h5用户协议
    var h5Agreement: String = ""
    //websocket信息地址
    var wsServer: String? = null

    //华为是否弹五星好评
    var huaWeiAppraisal: Boolean = false
    /**
     * Per-store rating flags like the Huawei one above; each starts false and stays off unless
     * whoever fills this object sets it.
     */
    var baiduAppraisal: Boolean = false
    var oppoAppraisal: Boolean = false
    var xiaomiAppraisal: Boolean = false
    var aliAppraisal: Boolean = false
    var qihuAppraisal: Boolean = false
    var vivoAppraisal: Boolean = false
    var lenovoAppraisal: Boolean = false
    var meizuAppraisal: Boolean = false
    var isReplaceWalkdog: Boolean = false

    override fun toString(): String {
        // Builds a one-line text dump of the fields; unset nullable fields print as null.
        return "LaunchConfig(ncRuleUrl='$ncRuleUrl', yybAppraisal=$yybAppraisal, launch=$launch" +
                ", serviceHotLine=$serviceHotLine, serviceInfo=$serviceInfo, serviceUrl=$serviceUrl" +
                ", h5Agreement='$h5Agreement', wsServer=$wsServer, huaWeiAppraisal=$huaWeiAppraisal" +
                ", baiduAppraisal=$baiduAppraisal, oppoAppraisal=$oppoAppraisal, xiaomiAppraisal=" +
                "$xiaomiAppraisal, aliAppraisal=$aliAppraisal, qihuAppraisal=$qihuAppraisal" +
                ", vivoAppraisal=$vivoAppraisal, lenovoAppraisal=$lenovoAppraisal, meizuAppraisal=" +
                "$meizuAppraisal)"
    }
}
