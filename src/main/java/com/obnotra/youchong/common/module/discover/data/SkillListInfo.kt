/*
 * Holds one skill entry: an image, the link to its video detail page and a description.
 */
package com.obnotra.youchong.common.module.discover.data

data class SkillListInfo(
    /**
     * 图片地址
     */
    val image: String,
    /**
     * 技能视频详情链接
     */
    val url: String,
    /**
     * 描述
     */
    val desc: String
)
