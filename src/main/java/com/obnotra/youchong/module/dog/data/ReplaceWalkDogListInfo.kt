/*
 * Read-only data for one order row in a list, with every field kept as a string.
 */
package com.obnotra.youchong.module.dog.data

data class ReplaceWalkDogListInfo(
    val title: String,
    val time: String,
    val amount: String,
    val orderId: String,
    val replaceNumber: String,
    val avatar: String,
    val address: String
)
