/*
 * Declares the suspend operations that fetch preview data for game-center screens: market menus,
 * home capsules, startup dialogs, business configs, welfare lists, page assemblies, sale points,
 * assembly app lists and page details. Three operations take a bare string id and six take a typed
 * request object, so an implementer has to turn both forms into a request body. Results come back
 * either directly or wrapped in CommonDataResponse, and only getImitatePageDetail may return null.
 */
package com.hihonor.gamecenter.base_net.i_imitate

import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.TopicPageDetailBean
import com.hihonor.gamecenter.base_net.request.AppStartupDialogReq
import com.hihonor.gamecenter.base_net.request.AssemblyImitatePreviewReq
import com.hihonor.gamecenter.base_net.request.DapWindowPreviewResp
import com.hihonor.gamecenter.base_net.request.GameOperationPreviewReq
import com.hihonor.gamecenter.base_net.request.HomePageCapsulePreviewReq
import com.hihonor.gamecenter.base_net.request.PageAssemblyListPreviewReq
import com.hihonor.gamecenter.base_net.response.GameConfigFrameResp
import com.hihonor.gamecenter.base_net.response.GameOperationResp
import com.hihonor.gamecenter.base_net.response.GetCMSAssemblyAppResp
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.base_net.response.WelfareHomeListResp

interface IImitate {
    /**
     * Takes the raw market id and returns GameConfigFrameResp unwrapped, unlike
     * previewHomePageCapsule, which returns the same type inside CommonDataResponse.
     */
    suspend fun previewMarketInfo(marketId: String): GameConfigFrameResp

    suspend fun previewHomePageCapsule(req: HomePageCapsulePreviewReq): CommonDataResponse<GameConfigFrameResp>

    suspend fun previewAppStartupDialogList(req: AppStartupDialogReq): DapWindowPreviewResp

    suspend fun previewBizConfig(req: GameOperationPreviewReq): CommonDataResponse<GameOperationResp>

    suspend fun previewHomeWelfareMoreList(assId: String): WelfareHomeListResp

    suspend fun previewPageAssList(req: PageAssemblyListPreviewReq): PageAssemblyListResp

    suspend fun previewSalePointInfo(pageId:String): CommonDataResponse<AppInfoBean>

    suspend fun getAssemblyListPreviewData(req: AssemblyImitatePreviewReq): GetCMSAssemblyAppResp

    suspend fun getImitatePageDetail(req: BaseRequestInfo): CommonDataResponse<TopicPageDetailBean>?
}
