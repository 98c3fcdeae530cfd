/*
 * Holds one discover entry: an image and the name of the route it opens.
 */
package com.obnotra.youchong.common.module.discover.data

data class DiscoverListInfo(
    /**
     * 图片地址
     */
    val image: String,
    /**
     * 路由名称
     */
    val router: String
)
