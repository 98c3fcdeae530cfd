/*
 * Holds a profile's avatar, nickname, gender code, address and age, plus a mutable list of
 * OtherDofInfo entries.
 */
package com.obnotra.youchong.module.dog.data

import com.obnotra.youchong.common.module.dog.data.OtherDofInfo

data class UserOtherInfo(
    val avatar: String,
    val nickname: String,
    val gender: Int,
    val address: String,
    val age: String,
    val dogs: MutableList<OtherDofInfo>
)
