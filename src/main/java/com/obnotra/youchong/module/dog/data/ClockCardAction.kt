/*
 * Title and message pair, made Parcelable by @Parcelize for Bundles.
 */
package com.obnotra.youchong.module.dog.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ClockCardAction(val title: String, val message: String) : Parcelable
