/*
 * Shows community child items in one list by registering six item providers and choosing each
 * row's view type from the bean's own itemType. Taps on the KV view are routed as child clicks.
 * The visible index is read back from a tag on the attached RecyclerView.
 */
package com.hihonor.gamecenter.bu_base.community.childadapter

import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.community.adapter.BaseCommunityAssemblyAdapter
import com.hihonor.gamecenter.bu_base.community.itemprovider.CommunityStrategyMessageItemProvider
import com.hihonor.gamecenter.bu_base.community.itemprovider.child.CommunityActivitiesItemProvider
import com.hihonor.gamecenter.bu_base.community.itemprovider.child.CommunityHeroItemProvider
import com.hihonor.gamecenter.bu_base.community.itemprovider.child.CommunityKVItemProvider
import com.hihonor.gamecenter.bu_base.community.itemprovider.child.CommunityNewsTextItemProvider
import com.hihonor.gamecenter.bu_base.community.itemprovider.child.CommunityStrategyCardItemProvider

/**
 * 圈子首页子布局适配器,内部使用有滚动
 */
class CommunityScrollChildAdapter(
    itemStyle: Int = 0
): BaseCommunityAssemblyAdapter<BaseCommunityAssBean>(itemStyle) {


    init {
        addItemProvider(CommunityKVItemProvider())
        addItemProvider(CommunityNewsTextItemProvider())
        addItemProvider(CommunityActivitiesItemProvider())
        addItemProvider(CommunityHeroItemProvider(false))
        addItemProvider(CommunityStrategyCardItemProvider(false))
        addItemProvider(CommunityStrategyMessageItemProvider())

        // Registers the KV view id so that taps on it are delivered through the adapter's
        // child-click dispatch.
        addChildClickViewIds(R.id.view_point_kv)
    }

    override fun getItemType(data: List<BaseCommunityAssBean>, position: Int): Int {
        // getOrNull makes an out-of-range position, or a null itemType, yield -1 instead of
        // throwing.
        return data.getOrNull(position)?.itemType ?: -1
    }
    /**
     * This is null when no tag is stored under child_rv_visible_index or the tag is not an Int.
     * The value is whatever other code last wrote onto the RecyclerView.
     */
    val rvVisiblePosition: Int?
    get() = recyclerView.getTag(R.id.child_rv_visible_index) as? Int

}
