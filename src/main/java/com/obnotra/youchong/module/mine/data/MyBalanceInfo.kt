package com.obnotra.youchong.module.mine.data

/**
 * 我的余额
 * @property balance 当前余额
 * @property frozenAmount 已冻结
 * @property frozenRepay 恢复偿还
 * @property frozenTips 已冻结提示 例如:已冻结-1小时考核
 */
data class MyBalanceInfo(
    val balance: Float,
    val frozenAmount: Float,
    val frozenRepay: Float,
    val frozenTips: String
)
