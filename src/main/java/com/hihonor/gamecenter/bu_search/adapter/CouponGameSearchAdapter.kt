/*
 * Builds the list adapter for coupon game search, which draws recommendation titles,
 * recommendation items and result items through three registered providers and supports paged
 * loading through LoadMoreModule.
 */
package com.hihonor.gamecenter.bu_search.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.CouponGameRecommendItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.CouponGameRecommendTitleItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.CouponGameResultItemProvider
import com.hihonor.gamecenter.bu_search.R

class CouponGameSearchAdapter : BaseAssembliesProviderMultiAdapter<AssemblyInfoBean>(), LoadMoreModule {

    init {
        addItemProvider(CouponGameRecommendTitleItemProvider())
        addItemProvider(CouponGameRecommendItemProvider())
        addItemProvider(CouponGameResultItemProvider())
        // Taps on the download button inside any row go to the adapter's child click listener
        // rather than to the row click.
        addChildClickViewIds(R.id.btn_download)
    }


}
