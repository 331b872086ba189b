/*
 * Gets a tab's page assembly list, using data preloaded by PreLoadSubFragmentData for matching
 * parameters before making a repository request.
 */
package com.hihonor.gamecenter.module.newmain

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
    return PreLoadSubFragmentData.TabQueryParams(pageId, pkgName, assIndex, nextPageIndex).run {
        // Preload matching uses pageId, pkgName, assIndex and nextPageIndex together.
        if (PreLoadSubFragmentData.hasPreload(this)) {
            PreLoadSubFragmentData.preGetRespData(this).let {tmpData ->
                if(tmpData == null) mRepository.getPageAssList(pageId, assIndex, nextPageIndex, pkgName, null)
                else return@run tmpData
            }
        } else {
            // With no preload, netCacheParam and the package maps are passed, and a null
            // getAllRankPkgs counts as false.
            mRepository.getPageAssList(pageId,
                assIndex,
                nextPageIndex,
                pkgName,
                netCacheParam,
                getAllRankPkgs ?: false,
                apkPackageMap,
                rpkPackageMap
            )
        }
    }
}
