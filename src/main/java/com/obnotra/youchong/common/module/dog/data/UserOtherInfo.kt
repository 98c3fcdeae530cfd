package com.obnotra.youchong.common.module.dog.data

/**
 * 其他人员信息实体类
 */
data class UserOtherInfo(
    /**
     * 头像
     */
    val avatar: String,

    /**
     * 昵称
     */
    val nickname: String,

    /**
     * 性别
     */
    val gender: Int,

    /**
     * 城市
     */
    val address: String,

    /**
     * 注册时间
     */
    val age:String,

    /**
     * 狗狗信息
     */
    val dogs:MutableList<OtherDofInfo>
)
