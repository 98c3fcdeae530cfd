/*
 * Parcelable pair of nullable strings, both defaulting to null, so it can travel through Android
 * Intents or Bundles.
 */
package com.obnotra.youchong.module.dog.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RepayInfo(
    val redpacket: String? = null,
    val repay: String? = null
) : Parcelable
