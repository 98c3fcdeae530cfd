/*
 * A single calendar entry made of a title and a time string.
 */
package com.obnotra.youchong.module.dog.data

data class WalkDogCalendarInfo(val title: String, val time: String)
