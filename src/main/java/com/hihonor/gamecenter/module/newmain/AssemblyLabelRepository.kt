/*
 * Builds request objects for assembly, strategy, label and preview sale-point queries and passes
 * each to a network service singleton, returning its response, which may be null. Paging for the
 * assembly and strategy calls comes from the loadPageIndex and loadPageSize values inherited from
 * BaseRepository, while the caller supplies the start offset. The assembly and label requests also
 * carry the device's installed packages from GetAppInfoRepository.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AppSortBean
import com.hihonor.gamecenter.base_net.i_appinfo.AppInfoReqImpl
import com.hihonor.gamecenter.base_net.i_appinfo.IAppInfo
import com.hihonor.gamecenter.base_net.i_imitate.IImitate
import com.hihonor.gamecenter.base_net.i_imitate.ImitateReqImpl
import com.hihonor.gamecenter.base_net.request.GetAppListLabelReq
import com.hihonor.gamecenter.base_net.request.GetCMSAssemblyAppReq
import com.hihonor.gamecenter.base_net.request.GetTagListReq
import com.hihonor.gamecenter.base_net.response.GetAppListLabelResp
import com.hihonor.gamecenter.base_net.response.GetCMSAssemblyAppResp
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository
import com.hihonor.gamecenter.bu_base.quickgame.QuickGameHelper

/**
 * Has no state of its own beyond one public flag, so its suspend functions can be called in any
 * order.
 */
class AssemblyLabelRepository : BaseRepository() {

    var isImitatePreview = false

    suspend fun getAssemblyAppList(
        assId: Int, start: Int, pageId: Int? = 0, contextPkgList: List<AppSortBean>? = null,
        isPlayedQuickGameMorePag: Boolean = false, nonStandardType: String? = null,
        hasAd: Boolean? = null,packageName:String?=null
    ): GetCMSAssemblyAppResp? {
        val request = GetCMSAssemblyAppReq()
        request.assId = assId.toString()
        request.start = start
        // Page number and size come from base-repository state, so callers must set those values
        // there before calling.
        request.pageNum = loadPageIndex
        request.pageSize = loadPageSize
        request.appList = GetAppInfoRepository.getInstalledPackages().toMutableList()
        // A missing market id is sent as an empty string rather than null.
        request.marketId = BaseConfigMonitor.marketId ?: ""

        request.nonStandardType = nonStandardType
        request.hasAd = hasAd
        // Local quick-game history is attached only when the caller asks for the
        // played-quick-games page, and is left unset otherwise.
        if (isPlayedQuickGameMorePag) {
            request.localPlayedQuickPackageNameList = QuickGameHelper.instance.mLocalPlayedQuickPkgs
            request.localPlayedQuickPackageDurationList =
                QuickGameHelper.instance.mLocalPlayedQuickInfos
        }
        // Both null and 0 leave pageId unset, so the server gets no page id; for example, 12 is
        // sent as "12".
        if (pageId != null && pageId != 0) {
            request.pageId = pageId.toString()
        }
        // Context packages are copied into a mutable list only when there is at least one, so null
        // and empty input both leave the field unset.
        if (!contextPkgList.isNullOrEmpty()) {
            request.contextPkgList = contextPkgList.toMutableList()
        }
        request.packageName = packageName
        // the app-info request service; a missing singleton fails the cast
        return (AppInfoReqImpl.singleton as IAppInfo).getAssemblyListLiveData(request)
    }

    suspend fun getLabelAppList(
        labelName: String,
        resId: Long,
        start: Int
    ): GetAppListLabelResp? {
        val request = GetAppListLabelReq()
        request.label = labelName
        request.resId = resId
        request.start = start
        // Both label queries send fixed = 20 and, unlike the assembly and strategy calls, set no
        // pageNum or pageSize.
        request.fixed = 20

        request.appList = GetAppInfoRepository.getInstalledPackages()

        return (AppInfoReqImpl.singleton as IAppInfo).getAppListAccordingToLabel(request)
    }

    suspend fun getStrategyList(
        assId: Int,
        start: Int,
        strategyId: Long,
        strategyType: Int,
        assemblyId: Int,
        sequence: Int,
        packageName:String?,
        strategySource:Int?,
        generalRankId:String? = null
    ): GetCMSAssemblyAppResp? {
        val request = GetCMSAssemblyAppReq()
        request.assId = assId.toString()
        request.start = start
        // A negative assemblyId drops the field: -1 sends null, while 7 sends "7".
        request.assemblyId = if (assemblyId < 0) null else assemblyId.toString()
        request.sequence = sequence
        request.strategyId = strategyId
        request.marketId = BaseConfigMonitor.marketId ?: ""
        request.strategyType = strategyType
        // Paging matches getAssemblyAppList, but this request sends no installed-package list.
        request.pageNum = loadPageIndex
        request.pageSize = loadPageSize
        request.packageName = packageName
        request.strategySource = strategySource
        request.generalRankId = generalRankId

        return (AppInfoReqImpl.singleton as IAppInfo)
            .getStrategyList(request)
    }

    /**
     * Goes to the imitate service singleton instead of the app-info one.
     */
    suspend fun previewSalePointInfo(pageId: String): CommonDataResponse<AppInfoBean>? {
        return (ImitateReqImpl.singleton as IImitate).previewSalePointInfo(pageId)
    }

    /**
     * Selects the label by both id and name through GetTagListReq, yet returns the same response
     * type as getLabelAppList.
     */
    suspend fun queryLabelGameList(
        labelName: String,
        labelId: Long,
        start: Int
    ): GetAppListLabelResp? {
        val request = GetTagListReq()
        request.labelId = labelId
        request.labelName = labelName
        request.start = start
        request.fixed = 20

        request.appList = GetAppInfoRepository.getInstalledPackages()

        return (AppInfoReqImpl.singleton as IAppInfo).queryLabelGameList(request)
    }
}
