/*
 * Builds and sends two kinds of assembly-list requests for the reserve page through the IAppInfo
 * network service, and returns the nullable responses. Both requests carry the market ID from
 * BaseConfigMonitor and the installed-package list from GetAppInfoRepository. The page-list
 * request also reads the inherited loadPageIndex and loadPageSize, so those values must be set
 * before calling it.
 */
package com.hihonor.gamecenter.bu_mine.reserve

import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_appinfo.IAppInfo
import com.hihonor.gamecenter.base_net.request.GetCMSAssemblyAppReq
import com.hihonor.gamecenter.base_net.request.GetPageAssemblyListReq
import com.hihonor.gamecenter.base_net.response.GetCMSAssemblyAppResp
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

class MyReserveAssRep : BaseRepository() {

    /**
     * Overrides page sizes inherited from BaseRepository; loadPageSize becomes pageSize in
     * getPageAssList.
     */
    init {
        loadPageSize = 6
        loadNewGameZoneVerticalPageSize = 10
    }

    /**
     * Requests one page of apps for a single assembly, passing pageIndex straight through as
     * pageNum; the page size is 20 unless itemViewType is 5.
     */
    suspend fun getAssemblyAppList(
        assId: Int,
        pageIndex: Int,
        pageType: Int?,
        itemViewType : Int = 0,
    ): GetCMSAssemblyAppResp? {
        val req = GetCMSAssemblyAppReq().apply {
            this.assId = assId.toString()
            this.pageNum = pageIndex
            this.pageSize = 20

            // single-line list items take their page size from the config
            if (itemViewType == 5) {
                this.pageSize = BaseConfigMonitor.getSingleLinePageSize()
            }

            this.marketId = BaseConfigMonitor.marketId.orEmpty()
            // Copies the installed packages into a mutable list for the request.
            this.appList = GetAppInfoRepository.getInstalledPackages().toMutableList()
            this.pageType = pageType
        }
        return NetRequestFactory.create<IAppInfo>().getAssemblyListLiveData(req)
    }

    /**
     * 获取分页集合列表
     */
    suspend fun getPageAssList(
        pageId: Int?,
        apkPackageMap: MutableMap<String, String>? = null,
        rpkPackageMap: MutableMap<String, String>? = null
    ): PageAssemblyListResp? {
        val req = GetPageAssemblyListReq().apply {
            this.pageId = pageId.toString()
            this.start = if (loadPageIndex - 1 > 0) 0 else loadPageIndex - 1
            this.fixedLength = 20
            this.pageNum = 1
            this.marketId = BaseConfigMonitor.marketId.orEmpty()
            this.pageSize = loadPageSize
            this.appList = GetAppInfoRepository.getInstalledPackages()

            // Only the map keys are sent; a null or empty map leaves the field unset.
            if (apkPackageMap?.isNotEmpty() == true) {
                this.duplicateApkPackageNames = apkPackageMap.keys.toList()
            }
            if (rpkPackageMap?.isNotEmpty() == true) {
                this.duplicateRpkPackageNames = rpkPackageMap.keys.toList()
            }
        }
        return NetRequestFactory.create<IAppInfo>().getPageAssList(req, false)
    }
}
