/*
 * Immutable event holding one integer position, compared by value.
 */
package com.obnotra.youchong.common.module.mine

data class MineOrderEvent(val position:Int)
