/*
 * One balance record; the amount and time stay unparsed strings.
 */
package com.obnotra.youchong.common.module.mine.data

data class BalanceListInfo(val desc:String,val money:String,val time:String)
