/*
 * Immutable parcelable summary of a finished dog walk; it nests a list of WalkdogMedalInfo
 * honours, and its nullable fields default to null so callers may omit them.
 */
package com.obnotra.youchong.module.dog.data

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates writeToParcel and CREATOR, so the lint warning about a missing CREATOR is
 * suppressed.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class WalkDogEndInfo (
        val distance: Float,
        val duration: String,
        val startTime: String,
        val userName: String,
        val userImage: String,
        val petCoin: String,
        val energy: String? = null,
        val QRCode: String,
        val tips: String,
        val action: ClockCardAction? = null,
        val dogs: List<String>,
        val repay: RepayInfo? = null,
        val honours: List<WalkdogMedalInfo>
):Parcelable
