package com.obnotra.youchong.module.mine.data

/**
 * 宠币
 * @property petcoin 当前宠币
 * @property items 宠币任务列表
 */
data class PetCoinInfo(
    val petcoin: String,
    val items: List<PetCoinTaskInfo>
)
