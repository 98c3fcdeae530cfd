/*
 * Holds one activity entry: its image, a status code and a detail-page url.
 */
package com.obnotra.youchong.common.module.discover.data

data class DiscoverActionInfo(
    /**
     * 图片地址
     */
    val image: String,
    /**
     * 状态
     */
    val status: Int,
    /**
     * 详情链接
     */
    val url: String
)
