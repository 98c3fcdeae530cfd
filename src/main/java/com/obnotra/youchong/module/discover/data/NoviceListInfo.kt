/*
 * Response of getNoviceList: the next token, a hasMore flag, the profile info and its items.
 */
package com.obnotra.youchong.module.discover.data

data class NoviceListInfo(val next: String, val hasMore: Boolean, val info: NoviceInfo, val items: List<NoviceItem>)
