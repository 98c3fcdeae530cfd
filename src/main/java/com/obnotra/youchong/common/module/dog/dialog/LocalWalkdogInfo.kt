/*
 * Immutable snapshot of one walk: start flag, distance, power, coin, coordinates and two
 * timestamps; toString prints every field except currentTime.
 */
package com.obnotra.youchong.common.module.dog.dialog

class LocalWalkdogInfo(
        val isStart: Boolean,
        val totalDistance: Double,
        val power: Double,
        val coin: Double,
        val latitude: Double,
        val longitude: Double,
        val time: Long,
        val currentTime: Long
) {
    override fun toString(): String {
        return "LocalWalkdogInfo(isStart=$isStart, totalDistance=$totalDistance, power=$power, coin=$coin, latitude=$latitude, longitude=$longitude, time=$time)"
    }
}
