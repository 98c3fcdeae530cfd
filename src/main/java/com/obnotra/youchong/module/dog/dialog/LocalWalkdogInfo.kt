/*
 * Holds one walk-dog snapshot as immutable values: start flag, distance, power, coin, position and
 * two timestamps.
 */
package com.obnotra.youchong.module.dog.dialog

class LocalWalkdogInfo(
        val isStart: Boolean,
        val totalDistance: Double,
        val power: Double,
        val coin: Double,
        val latitude: Double,
        val longitude: Double,
        val time: Long,
        val currentTime : Long) {
    /**
     * Prints every field except currentTime.
     */
    override fun toString() = "LocalWalkdogInfo(isStart=$isStart, totalDistance=$totalDistance, power=$power, coin=$coin, " +
            "latitude=$latitude, longitude=$longitude, time=$time)"
}
