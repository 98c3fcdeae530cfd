/*
 * Parcelable data class for one medal, stored as an entry in the honours list of WalkDogEndInfo.
 */
package com.obnotra.youchong.module.dog.data

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class WalkdogMedalInfo (
        val image: String,
        val title: String,
        val desc: String,
        val time: String
):Parcelable
