/*
 * Adapter for the "more" list, which accepts only the strategy message, hero four-pic and hero
 * types and shows any other type as the empty placeholder. It reuses the placeholder provider from
 * CommunityAssemblyAdapter, and only the topic_card_view_child view reports child clicks.
 */
package com.hihonor.gamecenter.bu_base.community.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.community.itemprovider.CommunityStrategyMessageItemProvider
import com.hihonor.gamecenter.bu_base.community.itemprovider.child.CommunityHeroItemProvider
import com.hihonor.gamecenter.bu_base.community.itemprovider.child.CommunityStrategyCardItemProvider

class CommunityAssemblyMoreProviderMultiAdapter(itemStyle: Int = 0) :
    BaseCommunityAssemblyAdapter<BaseCommunityAssBean>(itemStyle), LoadMoreModule {
    init {
        addItemProvider(CommunityAssemblyAdapter.CommunityNoneItemProvider())// 空态
        addItemProvider(CommunityStrategyMessageItemProvider())
        addItemProvider(CommunityStrategyCardItemProvider(true))
        addItemProvider(CommunityHeroItemProvider(true))
        addChildClickViewIds(R.id.topic_card_view_child)
    }
    /**
     * A narrower whitelist than the main adapter's: ITEM_TYPE_KV, the banner and the catalogue
     * types, for example, all fall back to -1 here.
     */
    private fun isValidItemViewType(itemViewType: Int): Boolean {
        return itemViewType == ItemType.ITEM_TYPE_STRATEGY_MESSAGE||
                itemViewType == ItemType.ITEM_TYPE_HERO_FOUR_PIC||
                itemViewType == ItemType.ITEM_TYPE_HERO
    }
    /**
     * A missing position or a type outside the whitelist returns ITEM_TYPE_DEFAULT, which draws
     * the empty row.
     */
    override fun getItemType(data: List<BaseCommunityAssBean>, position: Int): Int {
        val itemType = data.getOrNull(position)?.itemType ?: ItemType.ITEM_TYPE_DEFAULT
        return if (isValidItemViewType(itemType)) itemType else ItemType.ITEM_TYPE_DEFAULT
    }
}
