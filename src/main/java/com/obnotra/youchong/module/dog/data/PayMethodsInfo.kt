/*
 * Immutable record of one payment method's fields, with status and selection kept as strings.
 */
package com.obnotra.youchong.module.dog.data

data class PayMethodsInfo(
    val id: String,
    val name: String,
    val logo: String,
    val desc: String,
    val status: String,
    val isSelected: String
)
