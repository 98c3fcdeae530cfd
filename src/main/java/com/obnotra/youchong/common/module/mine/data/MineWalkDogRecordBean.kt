/*
 * Holds one walk record's track image, duration, distance and time, all kept as strings.
 */
package com.obnotra.youchong.common.module.mine.data

data class MineWalkDogRecordBean(val trackImage: String,
                                 val duration: String,
                                 val distance: String,
                                 val time: String)
