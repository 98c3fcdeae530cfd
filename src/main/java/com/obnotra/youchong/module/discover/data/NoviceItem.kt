/*
 * One novice list entry: an image, a link url and a description.
 */
package com.obnotra.youchong.module.discover.data

data class NoviceItem(val image: String, val url: String, val desc: String)
