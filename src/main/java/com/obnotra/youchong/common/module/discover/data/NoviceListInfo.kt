/*
 * One page of newcomer content: a video's info plus its articles, and the next key with a hasMore
 * flag for paging.
 */
package com.obnotra.youchong.common.module.discover.data

data class NoviceListInfo(
    /**
     * 下一页key
     */
    val next: String,
    /**
     * 是否还有更多
     */
    val hasMore: Boolean,
    /**
     * 视频信息
     */
    val info: NoviceInfo,
    /**
     * 文章item
     */
    val items: List<NoviceItem>
)
