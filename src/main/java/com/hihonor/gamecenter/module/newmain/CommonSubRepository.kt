/*
 * Builds the requests that fetch a page's sections and the apps inside one section, then sends
 * them through NetRequestFactory and returns the parsed response. getPageAssList chooses between a
 * preview request and the normal request from isImitatePreview. getAssemblyAppList builds the
 * app-list request for one section. Both methods copy the installed package list into the request.
 * The paging values loadPageIndex, loadPageSize and loadNewGameZoneVerticalPageSize are not
 * declared here and are read when each request is built, so a change made between calls affects
 * the next request.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.gamecenter.appstartup.report.AppStartupRepository
import com.hihonor.gamecenter.base_net.cache.NetCacheParam
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.core.NetRequestModule
import com.hihonor.gamecenter.base_net.data.ImitateScene
import com.hihonor.gamecenter.base_net.i_appinfo.IAppInfo
import com.hihonor.gamecenter.base_net.i_imitate.IImitate
import com.hihonor.gamecenter.base_net.request.GetCMSAssemblyAppReq
import com.hihonor.gamecenter.base_net.request.GetPageAssemblyListReq
import com.hihonor.gamecenter.base_net.request.PageAssemblyListPreviewReq
import com.hihonor.gamecenter.base_net.response.GetCMSAssemblyAppResp
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository
import com.hihonor.gamecenter.com_utils.preload.PreInflater

class CommonSubRepository : BaseRepository() {
    /**
     * 预览首页的板块数据
     */
    var isImitatePreview: Boolean = false

    /**
     * Sets 6 items per page for section requests and 10 for the single-column list that
     * getAssemblyAppList uses when itemViewType is 55.
     */
    init {
        loadPageSize = 6
        loadNewGameZoneVerticalPageSize = 10
    }

    val preInflater = PreInflater()

    /**
     * 获取某一资源位下的应用列表
     * @param assId 资源位id
     * @param pageIndex 页码
     * @param pageType 页面类型(用于预约资源位上报)
     */
    suspend fun getAssemblyAppList(
        assId: Int, pageIndex: Int, pageType: Int?, itemViewType: Int = 0,
    ): GetCMSAssemblyAppResp? {
        val req = GetCMSAssemblyAppReq()
        req.let {
            it.assId = assId.toString()
            it.pageNum = pageIndex
            // 20 is the default page size; only itemViewType 55 replaces it with
            // loadNewGameZoneVerticalPageSize.
            it.pageSize = 20
            // [游戏单列滑动]列表页size修改为10个(单独放进去，避免影响第一版功能）
            if (itemViewType == 55) {
                it.pageSize = loadNewGameZoneVerticalPageSize
            }
            it.appList = GetAppInfoRepository.getInstalledPackages().toMutableList()
            // 预约上报：当前页面的type
            it.pageType = pageType
            // CMS资源位-添加marketId参数
            it.marketId = BaseConfigMonitor.marketId.orEmpty()
        }
        // The response is returned as is, and may be null.
        return NetRequestFactory<IAppInfo>().create(NetRequestModule.GAME_INFO)
            .getAssemblyListLiveData(req)
    }

    /**
     * 获取页面板块数据
     * @param pageId 页面id
     * @param assIndex 资源位索引
     * @param pageIndex 页码
     * @param pkgName 包名
     */
    suspend fun getPageAssList(
        pageId: Int?, assIndex: Int, pageIndex: Int, pkgName: String? = null,
        cacheParam: NetCacheParam? = NetCacheParam(),
    ): PageAssemblyListResp? {
        // 如果是预览逻辑的话
        if (isImitatePreview) {
            val request = PageAssemblyListPreviewReq()
            request.let {
                it.pageId = pageId.toString()
                it.assIndex = assIndex
                // 调用预览查询接口需要传预览类型
                it.scene = ImitateScene.HOME_PAGE_DETAIL.pageType
                it.start = if ((loadPageIndex - 1) <= 0) (loadPageIndex - 1) else 0
                it.fixedLength = 20 // 服务器的包列表长度
                it.pageNum = pageIndex
                it.pageSize = loadPageSize
                // Unlike the normal request, the preview request sets no packageName, cacheMode or
                // marketId.
                it.appList = GetAppInfoRepository.getInstalledPackages()
            }
            return NetRequestFactory<IImitate>().create(NetRequestModule.IMITATE)
                .previewPageAssList(request)
        } else {
            val req = GetPageAssemblyListReq()
            req.let {
                it.pageId = pageId.toString()
                it.assIndex = assIndex
                it.start = if ((loadPageIndex - 1) <= 0) (loadPageIndex - 1) else 0
                it.fixedLength = 20 // 服务器的包列表长度
                it.pageNum = pageIndex
                it.pageSize = loadPageSize
                it.appList = GetAppInfoRepository.getInstalledPackages()
                it.packageName = pkgName
                // cacheParam defaults to a new NetCacheParam, so cacheMode is null only when a
                // caller passes null explicitly.
                it.cacheMode = cacheParam
                // CMS资源位-添加marketId参数
                it.marketId = BaseConfigMonitor.marketId.orEmpty()
            }
            // The second argument is the main content query state report from
            // AppStartupRepository, and it goes out with every normal section request.
            return NetRequestFactory<IAppInfo>().create(NetRequestModule.GAME_INFO)
                .getPageAssList(req, AppStartupRepository.getInstance().hanMainContentQueryStateReport())
        }
    }
}
