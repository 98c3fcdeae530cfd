/*
 * Bundles a walk check's integer status, its routes and the end summary into one Parcelable
 * object.
 */
package com.obnotra.youchong.common.module.dog.data

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
class WalkdogCheckInfo(val status:Int, val routes:List<RoutesInfo>, val endInfo:WalkDogEndInfo): Parcelable {

}
