/*
 * Shows a VIP info list whose rows can be of several kinds, each drawn by its own item provider,
 * and supports loading more. The six providers are registered when the adapter is built. These
 * cover coupon, gift and activity rows, single-item coupon and activity rows, and a
 * NoneItemProvider. Which provider draws a given AssemblyInfoBean is decided by the base adapter.
 */
package com.hihonor.gamecenter.bu_welfare.center.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.NoneItemProvider
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.center.itemprovider.VipInfoActivityChildItemProvider
import com.hihonor.gamecenter.bu_welfare.center.itemprovider.VipInfoActivitySingleChildItemProvider
import com.hihonor.gamecenter.bu_welfare.center.itemprovider.VipInfoCouponChildItemProvider
import com.hihonor.gamecenter.bu_welfare.center.itemprovider.VipInfoGiftChildItemProvider
import com.hihonor.gamecenter.bu_welfare.center.itemprovider.VipInfoSingleCouponChildItemProvider

class VipInfoProviderMultiAdapter : BaseAssembliesProviderMultiAdapter<AssemblyInfoBean>(),
    LoadMoreModule {
    init {
        addItemProvider(NoneItemProvider())
        addItemProvider(VipInfoCouponChildItemProvider())
        addItemProvider(VipInfoGiftChildItemProvider())
        addItemProvider(VipInfoActivityChildItemProvider())
        addItemProvider(VipInfoSingleCouponChildItemProvider())
        addItemProvider(VipInfoActivitySingleChildItemProvider())
        // Taps on the receive and participate buttons reach the adapter's child-click listener, so
        // the screen that owns this adapter handles those actions.
        addChildClickViewIds(R.id.tv_receive_btn, R.id.tv_participate_btn)
    }
}
