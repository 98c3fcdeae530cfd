/*
 * Registry of list item types. Each entry pairs a data class with the layout that renders it
 * through BindingType.create, so list code can refer to a ready type by name. Since some classes
 * appear in more than one entry, the data class alone does not decide the layout.
 */
package com.obnotra.youchong.common.widget

import com.obnotra.youchong.R
import com.obnotra.youchong.common.binding.BindingType
import com.obnotra.youchong.common.model.ListEmptyData
import com.obnotra.youchong.module.discover.data.DiscoverActionInfo
import com.obnotra.youchong.module.discover.data.DiscoverListInfo
import com.obnotra.youchong.module.discover.data.NoviceItem
import com.obnotra.youchong.module.discover.data.SkillListInfo
import com.obnotra.youchong.module.dog.data.AccompanRankBean
import com.obnotra.youchong.module.dog.data.HostDogsInfo
import com.obnotra.youchong.module.dog.data.ItemDogsInfo
import com.obnotra.youchong.common.module.dog.data.MedalInfo
import com.obnotra.youchong.module.dog.data.MineDogListInfo
import com.obnotra.youchong.common.module.dog.data.OtherDofInfo
import com.obnotra.youchong.module.dog.data.SelectAoinameInfo
import com.obnotra.youchong.module.dog.data.WalkDogCalendarInfo
import com.obnotra.youchong.module.mine.data.BalanceListInfo
import com.obnotra.youchong.module.mine.data.PetCoinListInfo
import com.obnotra.youchong.module.mine.data.PowerListInfo

object ItemTypes {
     /**
      * EMPTY and EMPTY_CALENDAR both take ListEmptyData, so callers must choose the constant that
      * gives the empty-state layout they want.
      */
     val EMPTY:BindingType = BindingType.create(ListEmptyData::class.java, R.layout.item_list_empty)
     val EMPTY_CALENDAR:BindingType = BindingType.create(ListEmptyData::class.java, R.layout.item_empty_walkdog_calendar)
    /**
     * Declared var, unlike most entries, so other code can replace it at runtime. The same holds
     * for PET_COIN_LIST, ITEM_EGG_POWER, ITEM_SHARE_DOG, WALKDOG_CALENDAR and
     * ITEM_OTHER_USER_PAGER.
     */
    var BALANCE_LIST: BindingType = BindingType.create(BalanceListInfo::class.java, R.layout.item_balance_list)
        var PET_COIN_LIST: BindingType = BindingType.create(PetCoinListInfo::class.java, R.layout.item_pet_coin_list)
     val ACCOMPANY_RANK: BindingType = BindingType.create(AccompanRankBean::class.java, R.layout.item_rank)
     val ITEM_MEDAL_RANK: BindingType = BindingType.create(MedalInfo::class.java, R.layout.item_medal_rank)
     /**
      * Items are bare String values. ITEM_SHARE_DOG also binds String, to a different layout.
      */
     val ITEM_HOST_EVALUATE_IMAGE: BindingType = BindingType.create(String::class.java, R.layout.item_host_evaluate_image)
     /**
      * Host dogs and replacer dogs use different data classes, each with its own image layout.
      */
     val ITEM_HOST_DOGS_IMAGE: BindingType = BindingType.create(HostDogsInfo::class.java, R.layout.item_host_dogs_image)
     val ITEM_REPLACER_DOGS_IMAGE: BindingType = BindingType.create(ItemDogsInfo::class.java, R.layout.item_replacer_dogs_image)
     val ITEM_DISCOVER_LIST: BindingType = BindingType.create(DiscoverListInfo::class.java, R.layout.item_discover_list)
     val ITEM_DISCOVER_ACTION: BindingType = BindingType.create(DiscoverActionInfo::class.java, R.layout.item_discover_action)
     val ITEM_DISCOVER_SKILL: BindingType = BindingType.create(SkillListInfo::class.java, R.layout.item_discover_skill)
     val ITEM_DISCOVER_NOVICE: BindingType = BindingType.create(NoviceItem::class.java, R.layout.item_novice_list)
    val ITEM_SELECT_AOINAME: BindingType = BindingType.create(SelectAoinameInfo::class.java, R.layout.item_select_aoiname)
     /**
      * Binds MineDogListInfo to the layout for replacing the dog on a walk.
      */
     val ITEM_REPLACE_WALK_DOG: BindingType = BindingType.create(MineDogListInfo::class.java, R.layout.item_replace_walk_dog)
        var ITEM_EGG_POWER: BindingType = BindingType.create(PowerListInfo::class.java, R.layout.item_egg_power)
        var ITEM_SHARE_DOG: BindingType = BindingType.create(String::class.java, R.layout.item_share_dog)
        var WALKDOG_CALENDAR: BindingType = BindingType.create(WalkDogCalendarInfo::class.java, R.layout.item_walkdog_calendar)
        /**
         * Binds OtherDofInfo, the data class for another user's page.
         */
        var ITEM_OTHER_USER_PAGER: BindingType = BindingType.create(OtherDofInfo::class.java, R.layout.item_other_user_pager)

}
