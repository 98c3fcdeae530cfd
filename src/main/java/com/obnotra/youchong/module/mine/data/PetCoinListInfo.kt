package com.obnotra.youchong.module.mine.data

/**
 * 宠币消费记录
 * @property desc 描述 例如：摇一摇
 * @property time 时间 例如：08月18 10:20
 * @property money 消费宠币金额
 */
data class PetCoinListInfo(
    val desc: String,
    val money: String,
    val time: String
)
