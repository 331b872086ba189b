/*
 * Chooses a cell type for each position. An entry whose id is null or empty, or a position past
 * the data, uses the ITEM_TYPE_NONE placeholder provider, and any other entry uses the badge
 * provider.
 */
package com.hihonor.bu_community.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.hihonor.gamecenter.base_net.bean.UserBadgeBean

class UserMyAchievementListAdapter : BaseProviderMultiAdapter<UserBadgeBean>() {

    companion object {
        const val ITEM_TYPE_NONE = 0
        const val ITEM_TYPE_LIST = 1
    }

    init {
        addItemProvider(UserMyAchievementListItemProvider())
        addItemProvider(UserMyAchievementListNoItemProvider())
    }

    override fun getItemType(data: List<UserBadgeBean>, position: Int): Int {
        return if (data.getOrNull(position)?.id.isNullOrEmpty()) {
            ITEM_TYPE_NONE
        } else {
            ITEM_TYPE_LIST
        }
    }
}
