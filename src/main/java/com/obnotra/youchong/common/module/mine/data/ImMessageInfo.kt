package com.obnotra.youchong.common.module.mine.data

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/*
        功能：IM 消息列表实现类
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class ImMessageInfo(
    val name: String,
    val avatar: String,
    val content: String,
    val contactId: String,
    val hasRead: Boolean,
    val time: String
) : Parcelable
