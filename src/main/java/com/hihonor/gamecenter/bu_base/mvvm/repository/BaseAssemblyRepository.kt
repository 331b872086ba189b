/*
 * Fetches the block list of a page and the paged app list of one block, filling request objects
 * with the installed package list and the market id before handing them to AppInfoReqImpl.
 * getPageAssList switches to ImitateReqImpl's preview request while isImitatePreview is set. Page
 * sizes come from the loadPageSize and loadNewGameZoneVerticalPageSize fields of BaseRepository,
 * which the init block sets, and the start offset comes from its loadPageIndex.
 */
package com.hihonor.gamecenter.bu_base.mvvm.repository

import com.hihonor.gamecenter.appstartup.report.AppStartupRepository
import com.hihonor.gamecenter.base_net.cache.NetCacheParam
import com.hihonor.gamecenter.base_net.data.ImitateScene
import com.hihonor.gamecenter.base_net.i_appinfo.AppInfoReqImpl
import com.hihonor.gamecenter.base_net.i_imitate.ImitateReqImpl
import com.hihonor.gamecenter.base_net.request.GetCMSAssemblyAppReq
import com.hihonor.gamecenter.base_net.request.GetPageAssemblyListReq
import com.hihonor.gamecenter.base_net.request.PageAssemblyListPreviewReq
import com.hihonor.gamecenter.base_net.response.GetCMSAssemblyAppResp
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.com_utils.preload.IPreInflater
import com.hihonor.gamecenter.com_utils.preload.PreInflater

/**
 * 资源位页面数据仓库：页面板块列表（isImitatePreview 时走预览接口）与资源位下的应用分页
 */
open class BaseAssemblyRepository : BaseRepository() {

    /**
     * 预览首页的板块数据
     */
    var isImitatePreview: Boolean = false

    val preInflater: IPreInflater = PreInflater()

    /**
     * getPageAssList asks for 6 blocks per page; new game zone vertical items in
     * getAssemblyAppList ask for 10 apps.
     */
    init {
        loadPageSize = 6
        loadNewGameZoneVerticalPageSize = 10
    }

    /**
     * 获取某一资源位下的应用列表
     * @param assId 资源位id
     * @param pageIndex 页码
     * @param pageType 页面类型(用于预约资源位上报)
     */
    suspend fun getAssemblyAppList(
        assId: Int,
        pageIndex: Int,
        pageType: Int?,
        pkgName: String? = null,
        itemViewType: Int = 0,
        hasAd: Boolean? = false,
        isNeedSetAdReqParam: Boolean? = null,
    ): GetCMSAssemblyAppResp? {
        val req = GetCMSAssemblyAppReq().apply {
            this.assId = assId.toString()
            pageNum = pageIndex
            // Only NEW_GAME_ZONE_VERTICAL_PICTURE_VIDEO items use the 10 set in init; every other
            // itemViewType, including the default 0, asks for 20.
            pageSize = if (itemViewType == AssemblyItemTypes.NEW_GAME_ZONE_VERTICAL_PICTURE_VIDEO) loadNewGameZoneVerticalPageSize else 20
            // Installed packages are sent with every request, here as a mutable copy.
            appList = GetAppInfoRepository.getInstalledPackages().toMutableList()
            this.pageType = pageType
            packageName = pkgName
            this.hasAd = hasAd
            this.isNeedSetAdReqParam = isNeedSetAdReqParam
            // A missing market id is sent as an empty string.
            marketId = BaseConfigMonitor.marketId.orEmpty()
        }
        return AppInfoReqImpl.getSingleton().getAssemblyListLiveData(req)
    }

    /**
     * 获取页面板块数据
     * @param pageId 页面id
     * @param assId 资源位索引
     * @param pageIndex 页码
     * @param pkgNames 包名
     * @param apkPackageMap/rpkPackageMap 已展示的应用，服务端去重
     */
    suspend fun getPageAssList(
        pageId: Int?,
        assId: Int,
        pageIndex: Int,
        pkgNames: String? = null,
        netCacheParam: NetCacheParam? = NetCacheParam(),
        getAllRankPkgs: Boolean = false,
        apkPackageMap: Map<String, String>? = null,
        rpkPackageMap: Map<String, String>? = null,
        isNeedSetAdReqParam: Boolean? = null,
    ): PageAssemblyListResp? {
        // The preview request carries only page, position and paging fields: pkgNames,
        // netCacheParam, the duplicate maps and isNeedSetAdReqParam are not sent on this path.
        if (isImitatePreview) {
            val request = PageAssemblyListPreviewReq().apply {
                this.pageId = pageId.toString()
                assIndex = assId
                scene = ImitateScene.HOME_PAGE_DETAIL.pageType
                // start is loadPageIndex - 1 when that is zero or less, otherwise 0, so
                // loadPageIndex 1 and 3 both give 0.
                start = if ((loadPageIndex - 1) <= 0) (loadPageIndex - 1) else 0
                fixedLength = 20
                pageNum = pageIndex
                pageSize = loadPageSize
                appList = GetAppInfoRepository.getInstalledPackages()
            }
            return ImitateReqImpl.singleton.previewPageAssList(request)
        }
        val req = GetPageAssemblyListReq().apply {
            this.pageId = pageId.toString()
            assIndex = assId
            start = if ((loadPageIndex - 1) <= 0) (loadPageIndex - 1) else 0
            fixedLength = 20
            pageNum = pageIndex
            pageSize = loadPageSize
            appList = GetAppInfoRepository.getInstalledPackages()
            packageName = pkgNames
            this.getAllRankPkgs = getAllRankPkgs
            cacheMode = netCacheParam
            marketId = BaseConfigMonitor.marketId.orEmpty()
            // Only the keys of the shown-app maps go to the server; empty or null maps leave the
            // duplicate lists unset.
            if (!apkPackageMap.isNullOrEmpty()) {
                duplicateApkPackageNames = apkPackageMap.keys.toList()
            }
            if (!rpkPackageMap.isNullOrEmpty()) {
                duplicateRpkPackageNames = rpkPackageMap.keys.toList()
            }
        }
        // A null isNeedSetAdReqParam is passed as true here, while getAssemblyAppList passes it on
        // as given.
        return AppInfoReqImpl.getSingleton().getPageAssList(
            req,
            AppStartupRepository.getInstance().hanMainContentQueryStateReport(),
            isNeedSetAdReqParam ?: true
        )
    }
}
