/*
 * Describes the video on a newcomer page: its id, labels, role, category and month age, which is
 * kept as a string.
 */
package com.obnotra.youchong.common.module.discover.data

data class NoviceInfo(
    /**
     * 视频标签
     */
    val labels: List<String>,
    /**
     * 视频id
     */
    val id: String,
    /**
     * 角色
     */
    val role: String,
    /**
     * 视频分类
     */
    val category: String,
    /**
     * 月龄
     */
    val age: String
)
