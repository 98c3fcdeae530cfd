/*
 * Four ranking-entry fields plus num, held as immutable data.
 */
package com.obnotra.youchong.module.dog.data

data class AccompanRankBean(val num: Int, val nickname: String, val avatar: String, val owner: String, val desc: String)
