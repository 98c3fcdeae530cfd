package com.obnotra.youchong.module.mine.data

/**  支付结果
 * @property result 支付结果 true成功 false失败
 */
data class PayResultInfo(val result: Boolean)
