/*
 * Immutable record of a task's description, title, url and boolean status.
 */
package com.obnotra.youchong.common.module.mine.data

data class PetCoinTaskInfo(val desc: String, val title: String, val url: String, val status: Boolean)
