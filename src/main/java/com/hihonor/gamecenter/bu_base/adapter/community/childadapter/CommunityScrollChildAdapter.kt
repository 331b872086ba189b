/*
 * Child adapter for each horizontally scrolling community row. It registers three item providers
 * that share one item style and makes the view_point_kv view child-clickable. It then picks a
 * provider for each bean by the bean's itemType.
 */
package com.hihonor.gamecenter.bu_base.adapter.community.childadapter

import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.community.adapter.BaseCommunityAssemblyAdapter
import com.hihonor.gamecenter.bu_base.adapter.community.itemprovider.child.CommunityActivitiesItemProvider
import com.hihonor.gamecenter.bu_base.adapter.community.itemprovider.child.CommunityKVItemProvider
import com.hihonor.gamecenter.bu_base.adapter.community.itemprovider.child.CommunityNewsTextItemProvider

class CommunityScrollChildAdapter(itemStyle: Int = 0) :
    BaseCommunityAssemblyAdapter<BaseCommunityAssBean>() {

    init {
        addItemProvider(CommunityKVItemProvider(itemStyle))
        addItemProvider(CommunityNewsTextItemProvider(itemStyle))
        addItemProvider(CommunityActivitiesItemProvider(itemStyle))

        addChildClickViewIds(R.id.view_point_kv)
    }

    /**
     * A position outside the list gives -1 instead of throwing.
     */
    override fun getItemType(data: List<BaseCommunityAssBean>, position: Int): Int =
        data.getOrNull(position)?.itemType ?: -1
}
