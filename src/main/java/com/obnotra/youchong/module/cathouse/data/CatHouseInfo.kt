/*
 * One cat house list entry; every field, including distance, arrives as a string.
 */
package com.obnotra.youchong.module.cathouse.data

data class CatHouseInfo(val id: String,
                        val image: String,
                        val title: String,
                        val distance: String,
                        val address: String)
