/*
 * Extends the generic assemblies multi-provider adapter for AssemblyInfoBean rows with load-more
 * support, and passes lifecycle calls on to item providers looked up by fixed view-type keys.
 * Every call casts the looked-up provider with as?, so a key with no registered provider, or a
 * provider of another class, is skipped without error. The providers under keys 11, 81 and 96 get
 * pause and reset calls. refreshAllProviders calls refreshState on a fixed list of keys, plus
 * extra banner refreshes for 11 and 81.
 */
package com.hihonor.gamecenter.bu_base.adapter.base

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.BannerItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.MallBannerItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.MallBenefitsHScrollItemProvider

/**
 * 基类
 */
open class BaseMainPageAssembliesProviderMultiAdapter :
    BaseAssembliesProviderMultiAdapter<AssemblyInfoBean>(), LoadMoreModule {

    /**
     * The argument goes straight to getItemProvider as a view-type key, not a list position, so
     * refresh() runs only when that key maps to a BaseParentItemProvider.
     */
    override fun refreshProviderAt(index: Int) {
        (getItemProvider(index) as? BaseParentItemProvider<AssemblyInfoBean>)?.let {
            it.refresh()
        }
    }

    //暂停轮播图
    override fun pauseBanners() {
        (getItemProvider(11) as? BannerItemProvider)?.pauseBanner()
        (getItemProvider(81) as? MallBannerItemProvider)?.pauseMallBanner()
        (getItemProvider(96) as? MallBenefitsHScrollItemProvider)?.pauseBenefitsScroll()
    }

    /**
     * Provider 81 is reset through its resetBanner here, while pauseBanners uses its mall-specific
     * pause method.
     */
    override fun resetBanners() {
        (getItemProvider(11) as? BannerItemProvider)?.resetBanner()
        (getItemProvider(81) as? MallBannerItemProvider)?.resetBanner()
        (getItemProvider(96) as? MallBenefitsHScrollItemProvider)?.resetBanner()
    }

    /**
     * Key 11 gets refreshBanner and then refreshState. Key 81 gets refreshMallBanner and then
     * refreshState through the generic cast. Every other key listed gets only refreshState.
     */
    override fun refreshAllProviders() {
        (getItemProvider(11) as? BannerItemProvider)?.refreshBanner()
        (getItemProvider(11) as? BannerItemProvider)?.refreshState()
        (getItemProvider(81) as? MallBannerItemProvider)?.refreshMallBanner()
        (getItemProvider(81) as? BaseParentItemProvider<AssemblyInfoBean>)?.refreshState()
        (getItemProvider(33) as? BaseParentItemProvider<AssemblyInfoBean>)?.refreshState()
        (getItemProvider(31) as? BaseParentItemProvider<AssemblyInfoBean>)?.refreshState()
        (getItemProvider(10) as? BaseParentItemProvider<AssemblyInfoBean>)?.refreshState()
        (getItemProvider(23) as? BaseParentItemProvider<AssemblyInfoBean>)?.refreshState()
        (getItemProvider(21) as? BaseParentItemProvider<AssemblyInfoBean>)?.refreshState()
        (getItemProvider(22) as? BaseParentItemProvider<AssemblyInfoBean>)?.refreshState()
        (getItemProvider(34) as? BaseParentItemProvider<AssemblyInfoBean>)?.refreshState()
        (getItemProvider(36) as? BaseParentItemProvider<AssemblyInfoBean>)?.refreshState()
        (getItemProvider(35) as? BaseParentItemProvider<AssemblyInfoBean>)?.refreshState()
        (getItemProvider(37) as? BaseParentItemProvider<AssemblyInfoBean>)?.refreshState()
        (getItemProvider(79) as? BaseParentItemProvider<AssemblyInfoBean>)?.refreshState()
        (getItemProvider(26) as? BaseParentItemProvider<AssemblyInfoBean>)?.refreshState()
        (getItemProvider(5) as? BaseParentItemProvider<AssemblyInfoBean>)?.refreshState()
        (getItemProvider(48) as? BaseParentItemProvider<AssemblyInfoBean>)
            ?.refreshState()
        (getItemProvider(49) as? BaseParentItemProvider<AssemblyInfoBean>)
            ?.refreshState()
        (getItemProvider(96) as? BaseParentItemProvider<AssemblyInfoBean>)
            ?.refreshState()
    }

}
