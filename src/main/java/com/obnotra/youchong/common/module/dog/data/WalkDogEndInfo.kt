/*
 * Holds the summary of a finished dog walk, with every value as a string, plus the walked dogs and
 * the medals earned.
 */
package com.obnotra.youchong.common.module.dog.data

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class WalkDogEndInfo(val distance:String, val duration:String, val startTime:String, val userName:String,val userImage:String, val petCoin:String,
    val energy:String, val QRCode:String, val tips:String, val dogs: List<String>, val honours:List<WalkdogMedalInfo>): Parcelable {
}
