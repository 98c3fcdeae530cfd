/*
 * Entry of the paged skill list: an image, a link url and a description.
 */
package com.obnotra.youchong.module.discover.data

data class SkillListInfo(val image: String, val url: String, val desc: String)
