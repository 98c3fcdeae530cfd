/*
 * Entry of the paged action list: an image, a numeric status and a target url.
 */
package com.obnotra.youchong.module.discover.data

data class DiscoverActionInfo (val image: String, val status: Int, val url: String)
