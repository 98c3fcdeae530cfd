package com.obnotra.youchong.common.module.dog.data

/**
 * 代遛狗详情
 */
data class ReplaceWalkDogDetailInfo(
    // 订单号
    val replaceId: String,
    // 狗类型
    val dogRole: String,
    // 狗性别
    val dogSex: String,
    // 狗名字
    val dogName: String,
    // 犬类品种
    val dogCategory: String,
    // 狗年龄
    val dogAge: String,
    // 招聘主标题
    val title: String,
    // 招聘详情描述
    val desc: String,
    // 遛狗地址
    val address: String,
    // 时间描述
    val timeDesc: String,

    // 多少钱
    val money:String,

    // 发布者名字
    val userName: String,
    // 发布者头像
    val userImage: String
)
