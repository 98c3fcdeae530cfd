/*
 * Carries one treasure box's title, description, image, type code and numeric value.
 */
package com.obnotra.youchong.module.dog.data

data class TreasureBoxInfo(
    val title: String,
    val desc: String,
    val type: Int,
    val value: Double,
    val image: String
)
