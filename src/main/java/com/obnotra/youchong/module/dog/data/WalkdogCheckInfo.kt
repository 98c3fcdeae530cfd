/*
 * Parcelable walk-check result that wraps a WalkDogEndInfo; as a plain class it gets no generated
 * equals, hashCode or copy.
 */
package com.obnotra.youchong.module.dog.data

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
class WalkdogCheckInfo (
        val status: Int,
        val routes: List<RoutesInfo>,
        val perEnergy: String,
        val endInfo: WalkDogEndInfo

): Parcelable
