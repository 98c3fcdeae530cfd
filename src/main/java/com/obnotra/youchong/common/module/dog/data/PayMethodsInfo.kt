/*
 * PayConfig's fields without balance, with status and isSelected held as read-only Strings.
 */
package com.obnotra.youchong.common.module.dog.data

data class PayMethodsInfo (
    val id: String,
    val name: String,
    val logo: String,
    val desc: String,
    val status: String,
    val isSelected: String,
)
