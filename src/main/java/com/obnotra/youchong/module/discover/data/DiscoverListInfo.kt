/*
 * Discover list entry that pairs an image with a router path.
 */
package com.obnotra.youchong.module.discover.data

data class DiscoverListInfo (val image: String, val router: String)
