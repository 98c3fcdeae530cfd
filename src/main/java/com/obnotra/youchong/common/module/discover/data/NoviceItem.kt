/*
 * Holds one newcomer article: its image, article link and description.
 */
package com.obnotra.youchong.common.module.discover.data

data class NoviceItem(
    /**
     * 图片地址
     */
    val image: String,
    /**
     * 文章链接
     */
    val url: String,
    /**
     * 描述
     */
    val desc: String

)
