/*
 * Builds the VIP page list from five item providers, one per kind of section, and routes each
 * entry to a provider by its type. Clicks on the registered child view ids go to the adapter's
 * child click listener.
 */
package com.hihonor.gamecenter.bu_mine.vip.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.vip.adapter.itemprovider.NoneVipItemProvider
import com.hihonor.gamecenter.bu_mine.vip.adapter.itemprovider.VipExclusiveCouponProvider
import com.hihonor.gamecenter.bu_mine.vip.adapter.itemprovider.VipHeadProvider
import com.hihonor.gamecenter.bu_mine.vip.adapter.itemprovider.VipPrivilegeProvider
import com.hihonor.gamecenter.bu_mine.vip.adapter.itemprovider.VipUpgradeCouponProvider
import com.hihonor.gamecenter.bu_mine.vip.util.VipDataBean

class GcVipAdapter : BaseProviderMultiAdapter<VipDataBean>() {
    init {
        addItemProvider(VipHeadProvider())
        addItemProvider(VipPrivilegeProvider())
        addItemProvider(VipExclusiveCouponProvider())
        addItemProvider(VipUpgradeCouponProvider())
        addItemProvider(NoneVipItemProvider())
        // Only views with these ids trigger the child click callback, so a new clickable view in a
        // provider layout must be registered here as well.
        addChildClickViewIds(R.id.view_privilege_click_change)
        addChildClickViewIds(R.id.view_head_click_change)
        addChildClickViewIds(R.id.tv_more)
        addChildClickViewIds(R.id.view_point_claim_coupon)
    }

    /**
     * Types below 4, negatives included, are passed through unchanged, and any type of 4 or above
     * is mapped to -1. For example, 2 stays 2 while 7 becomes -1.
     */
    override fun getItemType(data: List<VipDataBean>, position: Int): Int {
        val item = data[position]
        return if (item.type < 4) {
            item.type
        } else {
            -1
        }
    }
}
