package com.hihonor.gamecenter.module.newmain

import com.hihonor.gamecenter.appstartup.report.AppStartupRepository
import com.hihonor.gamecenter.base_net.cache.NetCacheParam
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseAssemblyRepository

private suspend fun HomePageComSubViewModel.getPageList(
    netCacheParam: NetCacheParam,
    pageId: Int?,
    pkgName: String?,
    assIndex: Int,
    nextPageIndex: Int,
    getAllRankPkgs: Boolean?,
): PageAssemblyListResp? {
    // Read once and passed to whichever repository call runs.
    val hanMainContentQueryStateReport =
        AppStartupRepository.getInstance().hanMainContentQueryStateReport()

    return PreLoadSubFragmentData.TabQueryParams(pageId, pkgName, assIndex, nextPageIndex).run {
        // Preloaded data for the same query params is used first.
        if (PreLoadSubFragmentData.hasPreload(this)) {
            PreLoadSubFragmentData.preGetRespData(this).let {tmpData ->
                if(tmpData == null) mRepository.getPageAssList(pageId, assIndex, nextPageIndex, pkgName, null, hanMainContentQueryStateReport)
                else return@run tmpData
            }
        } else {
            // Only this path passes getAllRankPkgs and the package maps.
            mRepository.getPageAssList(pageId,
                assIndex,
                nextPageIndex,
                pkgName,
                netCacheParam,
                hanMainContentQueryStateReport,
                getAllRankPkgs,
                apkPackageMap,
                rpkPackageMap
            )
        }
    }
}
