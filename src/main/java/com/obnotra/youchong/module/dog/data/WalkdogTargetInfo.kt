/*
 * Parcelable walk target whose distance and perEnergy are floats, while the coin and energy
 * targets are held as strings.
 */
package com.obnotra.youchong.module.dog.data

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class WalkdogTargetInfo (
        val targetDistance: Float,
        val targetPetCoin: String,
        val targetEnergy: String,
        val perEnergy: Float
):Parcelable
