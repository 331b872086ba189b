/*
 * Supplies the title row of the coupon game recommendations as view type 1 with a fixed layout,
 * and returns false from isNeedPressing.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BuBaseItemProvider

class CouponGameRecommendTitleItemProvider : BuBaseItemProvider<AssemblyInfoBean>() {

    override val itemViewType: Int get() = 1

    override val layoutId: Int get() = R.layout.item_coupon_game_search_recommend_title

    override fun isNeedPressing(): Boolean {
        return false
    }

}
