/*
 * Holds one recorded location fix with its heading, speed, accuracy, altitude and a text
 * timestamp.
 */
package com.obnotra.youchong.module.dog.data

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class RoutesInfo (
    //航向0-360
    val course: Float,
    val speed: Float,
    //精度m
    val horizontalAccuracy: Float,
    val latitude: Double,
    val longitude: Double,
    val altitude: Double,
    //时间格式yy-mm-dd hh:mm:ss
    val timestamp: String
): Parcelable
