/*
 * Holds the shared set of list-item bindings, each built by BindingType.create from a data class
 * and an item layout resource. Because this is a Kotlin object, all of them are created together
 * on first access and then reused. A data class alone does not pick a layout here: ListEmptyData,
 * AccompanRankBean and String each appear in two bindings. Callers must therefore choose the
 * binding by name, not by item type.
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

object BindingTypes {
    /**
     * Both empty-state bindings take ListEmptyData. This one uses the generic empty layout, and
     * the next uses the walk-dog calendar's empty layout.
     */
    val emptyListBinding = BindingType.create(ListEmptyData::class.java, R.layout.item_list_empty)

    val emptyWalkdogCalendarBinding = BindingType.create(ListEmptyData::class.java, R.layout.item_empty_walkdog_calendar)


    val balanceListBinding = BindingType.create(BalanceListInfo::class.java, R.layout.item_balance_list)


    val petCoinListBinding = BindingType.create(PetCoinListInfo::class.java, R.layout.item_pet_coin_list)

    /**
     * rankBinding and rankCoinBinding share AccompanRankBean and differ only in their layout.
     */
    val rankBinding = BindingType.create(AccompanRankBean::class.java, R.layout.item_rank)

    val rankCoinBinding = BindingType.create(AccompanRankBean::class.java, R.layout.item_rank_coin)

    val medalRankBinding = BindingType.create(MedalInfo::class.java, R.layout.item_medal_rank)

    /**
     * The items here are plain strings, as they are in shareDogBinding further down.
     */
    val hostEvaluateImageBinding = BindingType.create(String::class.java, R.layout.item_host_evaluate_image)


    val hostDogsImageBinding = BindingType.create(HostDogsInfo::class.java, R.layout.item_host_dogs_image)

    val replacerDogsImageBinding = BindingType.create(ItemDogsInfo::class.java, R.layout.item_replacer_dogs_image)

    val discoverListBinding = BindingType.create(DiscoverListInfo::class.java, R.layout.item_discover_list)

    val discoverActionBinding = BindingType.create(DiscoverActionInfo::class.java, R.layout.item_discover_action)
    val discoverSkillBinding = BindingType.create(SkillListInfo::class.java, R.layout.item_discover_skill)


    val noviceListBinding = BindingType.create(NoviceItem::class.java, R.layout.item_novice_list)

    /**
     * Private, like replaceWalkDogBinding, so only code inside this object can reach it.
     */
    private val selectAoinameBinding = BindingType.create(SelectAoinameInfo::class.java, R.layout.item_select_aoiname)


    private val replaceWalkDogBinding = BindingType.create(MineDogListInfo::class.java, R.layout.item_replace_walk_dog)

    val eggPowerBinding = BindingType.create(PowerListInfo::class.java, R.layout.item_egg_power)

    val shareDogBinding = BindingType.create(String::class.java, R.layout.item_share_dog)

    val walkdogCalendarBinding = BindingType.create(WalkDogCalendarInfo::class.java, R.layout.item_walkdog_calendar)


    val otherUserPagerBinding = BindingType.create(OtherDofInfo::class.java, R.layout.item_other_user_pager)
}
