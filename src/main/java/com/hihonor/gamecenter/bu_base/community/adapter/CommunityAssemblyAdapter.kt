/*
 * Builds the main community list adapter and registers one provider per supported card type. It
 * maps each item's itemType to a provider, and any type it does not know goes to an empty
 * placeholder row. Clicks on the listed child view ids are passed to the adapter's child-click
 * listener. The host forwards its lifecycle calls (pause, resume, destroy) to the banner provider
 * through the last three methods.
 */
package com.hihonor.gamecenter.bu_base.community.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.community.itemprovider.CommunityActivitiesScrollItemProvider
import com.hihonor.gamecenter.bu_base.community.itemprovider.CommunityCatalogueScrollItemProvider
import com.hihonor.gamecenter.bu_base.community.itemprovider.CommunityCommBannerProvider
import com.hihonor.gamecenter.bu_base.community.itemprovider.CommunityKVHScrollItemProvider
import com.hihonor.gamecenter.bu_base.community.itemprovider.CommunityMessageScrollItemProvider
import com.hihonor.gamecenter.bu_base.community.itemprovider.CommunityNewsTextHScrollItemProvider
import com.hihonor.gamecenter.bu_base.community.itemprovider.CommunityStrategyCardProvider
import com.hihonor.gamecenter.bu_base.community.itemprovider.CommunityStrategyGuideHeadProvider
import com.hihonor.gamecenter.bu_base.community.itemprovider.CommunityStrategyHeroProvider

class CommunityAssemblyAdapter(itemStyle: Int = 0) :
    BaseCommunityAssemblyAdapter<BaseCommunityAssBean>(itemStyle), LoadMoreModule {
    /**
     * Whitelist of types that have a registered provider; ITEM_TYPE_DEFAULT is left out on
     * purpose, because getItemType already returns it as the fallback.
     */
    private fun isValidItemViewType(itemViewType: Int): Boolean {
        return itemViewType == ItemType.ITEM_TYPE_KV ||
                itemViewType == ItemType.ITEM_TYPE_STRATEGY_GUIDE_TITLE ||
                itemViewType == ItemType.ITEM_TYPE_NEWS_TEXT ||
                itemViewType == ItemType.ITEM_TYPE_ACTIVITIES ||
                itemViewType == ItemType.ITEM_TYPE_STRATEGY_MESSAGE||
                itemViewType == ItemType.ITEM_TYPE_HERO_FOUR_PIC||
                itemViewType == ItemType.ITEM_TYPE_HERO||
                itemViewType == ItemType.ITEM_TYPE_BANNER ||
                itemViewType == ItemType.ITEM_TYPE_CATALOGUE
    }
    /**
     * For example, an item whose itemType is 7, or a position past the end of data, resolves to
     * -1, so CommunityNoneItemProvider draws an empty layout instead of the lookup failing.
     */
    override fun getItemType(data: List<BaseCommunityAssBean>, position: Int): Int {
        val itemType = data.getOrNull(position)?.itemType ?: ItemType.ITEM_TYPE_DEFAULT
        return if (isValidItemViewType(itemType)) itemType else ItemType.ITEM_TYPE_DEFAULT
    }
    /**
     * Each provider is found by its own itemViewType, so a type accepted by isValidItemViewType
     * only renders if a provider declaring that type is added here.
     */
    init {
        addItemProvider(CommunityNoneItemProvider())// 空态
        addItemProvider(CommunityKVHScrollItemProvider()) //kv
        addItemProvider(CommunityNewsTextHScrollItemProvider()) // 规范攻略文本
        addItemProvider(CommunityActivitiesScrollItemProvider()) // 调查问卷
        addItemProvider(CommunityStrategyGuideHeadProvider())//攻略页头
        addItemProvider(CommunityMessageScrollItemProvider())//攻略页卡片样式
        addItemProvider(CommunityCommBannerProvider())//横向滑动轮播卡片
        addItemProvider(CommunityCatalogueScrollItemProvider())//横向滑动目录轮播卡片
        addItemProvider(CommunityStrategyHeroProvider())//英雄四图卡片
        addItemProvider(CommunityStrategyCardProvider())//帖子卡片
        // Only views with these ids in any provider layout send click events to the adapter's
        // child-click listener.
        addChildClickViewIds(
            R.id.view_point_kv_item,
            R.id.view_point_kv_switch,
            R.id.tv_more,
            R.id.view_point_banner_click,
            R.id.view_point_catalogue_click,
            R.id.strategy_guide_head_search_view,
            R.id.view_point_card_click,
            R.id.view_hero_card_click
        )

    }

    /**
     * Renders the empty layout for unknown types; convert binds nothing.
     */
    class  CommunityNoneItemProvider : BaseItemProvider<BaseCommunityAssBean>() {
        override val itemViewType: Int get() = ItemType.ITEM_TYPE_DEFAULT
        override fun convert(helper: BaseViewHolder, item: BaseCommunityAssBean) = Unit
        override val layoutId: Int get() = R.layout.item_provider_none
    }
    companion object{
        const val REFRESH_GIFT_COUNT = "REFRESH_GIFT_COUNT"
    }

    /**
     * When no provider is registered under ITEM_TYPE_BANNER, or it is another class, the safe cast
     * returns null and the call does nothing; onPause and onResume below work the same way.
     */
    fun onDestroy() {
        (getItemProvider(ItemType.ITEM_TYPE_BANNER) as? CommunityCommBannerProvider)?.onDestroy()
    }

    fun onPause() {
        (getItemProvider(ItemType.ITEM_TYPE_BANNER) as? CommunityCommBannerProvider)?.onPause()
    }
    fun onResume() {
        (getItemProvider(ItemType.ITEM_TYPE_BANNER) as? CommunityCommBannerProvider)?.onResume()
    }

}
