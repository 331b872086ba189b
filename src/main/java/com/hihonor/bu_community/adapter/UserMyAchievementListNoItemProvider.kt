/*
 * Placeholder cell for badge entries with no id, chosen by UserMyAchievementListAdapter through
 * ITEM_TYPE_NONE. It inflates item_provider_none and binds nothing.
 */
package com.hihonor.bu_community.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.R
import com.hihonor.gamecenter.base_net.bean.UserBadgeBean

class UserMyAchievementListNoItemProvider :
    BaseItemProvider<UserBadgeBean>() {
    override val layoutId: Int get() = R.layout.item_provider_none

    override val itemViewType: Int get() = UserMyAchievementListAdapter.ITEM_TYPE_NONE

    override fun convert(helper: BaseViewHolder, item: UserBadgeBean) {
    }
}
