/*
 * A settings row that picks its view type from whether its neighbours are real entries or
 * "divider" rows. type() must be run over the list first to set hasPre and hasNext, and mItemType
 * then maps those flags to a type.
 */
package com.evdavo.hive.module.user.data

import com.obnotra.youchong.common.model.Link
import ezy.ui.widget.recyclerview.item.Classifiable

class SettingLink : Link(), Classifiable {

    var hasPre = true

    var hasNext = true

    // Derived from the neighbour flags; the stored value is never read back
    var mItemType = 1
        get() {
            // If both neighbours exist the type is 1, only a previous one gives 2, only a next one
            // gives 0, and neither gives 3.
            return if (hasPre && hasNext) {
                1
            } else if (hasPre) {
                2
            } else if (hasNext){
                0
            }else{
                3
            }
        }

    override fun toSubtypeId(): Long {
        return if ("divider" == title) {
            1
        } else {
            0
        }
    }

    companion object {

        fun type(list: List<SettingLink>) {
            try {
                for ((i, link) in list.withIndex()) {
                    // The short-circuit && checks the index before list[i-1] or list[i+1] is read.
                    // For a one-item list, both flags end up false, which gives type 3.
                    link.hasPre = 0 != i && "divider" != list[i-1].title
                    link.hasNext = list.size - 1 != i && "divider" != list[i+1].title
                }
            } catch (e: Exception) {
                print(e.message)
            }

        }
    }
}
