/*
 * Carries a message's name, avatar, content, contact id, read flag and time string as Parcelable
 * data.
 */
package com.obnotra.youchong.module.mine.data

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel read and write code from the constructor properties.
 */
@Parcelize
@SuppressLint("ParcelCreator")
data class ImMessageInfo(
        val name: String,
        val avatar: String,
        val content: String,
        val contactId: String, //类型为问答回复且是否是客服是0时为问答ID
        val hasRead: Boolean, //true-已读 false-未读
        val time: String //yyyy-MM-dd HH:mm:ss
): Parcelable
