/*
 * Multi-type list adapter for removed-app listings with LoadMoreModule paging. It registers three
 * item providers: an app-detail provider built with a 132f dp value, a single-line provider and a
 * none provider. Clicks on the download button are reported through the adapter's child click
 * handling.
 */
package com.hihonor.gamecenter.bu_base.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssemblyProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.NoneItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.SingleLineItemImplProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.itemprovider.AppDetailRemovedProvider
import com.hihonor.gamecenter.bu_base.widget.SellingPointLayout

/**
 * 已下架标题列表
 */
class AppDetailRemovedProviderMultiAdapter :
    BaseAssemblyProviderMultiAdapter<AssemblyInfoBean>(), LoadMoreModule {
    init {
        addItemProvider(AppDetailRemovedProvider(dpV = 132f))
        addItemProvider(SingleLineItemImplProvider(true))
        // Called only for its side effect; the returned page type is not used.
        SellingPointLayout.getPageType(0)
        addItemProvider(NoneItemProvider())
        addChildClickViewIds(R.id.btn_download)
    }
}
