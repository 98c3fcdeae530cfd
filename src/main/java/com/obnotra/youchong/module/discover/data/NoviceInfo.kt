/*
 * Profile block inside NoviceListInfo: id, labels, role, category and age.
 */
package com.obnotra.youchong.module.discover.data

data class NoviceInfo(val labels: List<String>, val id: String, val role: String, val category: String, val age: String)
