/*
 * Describes one medal listed in a walk's end summary, with its image, title, description and time
 * as strings.
 */
package com.obnotra.youchong.common.module.dog.data

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class WalkdogMedalInfo(val image:String, val title:String, val desc:String, val time:String): Parcelable {
}
