/*
 * Retrofit endpoints behind the preview screens. Every method is a suspend POST whose nullable
 * body is an already serialized string, and the reply is converted into the declared return type.
 * All but previewMarketInfo post to the same path, so the body alone tells the server which
 * preview to send back. The declared type then decides how that reply is parsed.
 */
package com.hihonor.gamecenter.base_net.i_imitate

import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.TopicPageDetailBean
import com.hihonor.gamecenter.base_net.request.DapWindowPreviewResp
import com.hihonor.gamecenter.base_net.response.GameConfigFrameResp
import com.hihonor.gamecenter.base_net.response.GameOperationResp
import com.hihonor.gamecenter.base_net.response.GetCMSAssemblyAppResp
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.base_net.response.WelfareHomeListResp

import retrofit2.http.Body
import retrofit2.http.POST

interface ImitateApi {
    @POST("/game/system/test/qrcodePage")
    suspend fun previewHomePageCapsule(@Body body: String?): CommonDataResponse<GameConfigFrameResp>

    @POST("/game/system/test/qrcodePage")
    suspend fun previewAppStartupDialogList(@Body body: String?): DapWindowPreviewResp

    @POST("/game/system/test/qrcodePage")
    suspend fun previewBizConfig(@Body body: String?): CommonDataResponse<GameOperationResp>

    @POST("/game/system/test/qrcodePage")
    suspend fun previewHomeWelfareMoreList(@Body body: String?): WelfareHomeListResp

    @POST("/game/system/test/qrcodePage")
    suspend fun previewPageAssList(@Body body: String?): PageAssemblyListResp

    @POST("/game/system/test/qrcodePage")
    suspend fun previewSalePointInfo(@Body body: String?): CommonDataResponse<AppInfoBean>

    @POST("/game/system/test/qrcodePage")
    suspend fun getAssemblyListPreviewData(@Body body: String?): GetCMSAssemblyAppResp

    /**
     * The only call with its own path: it queries the menu frame by market id instead of using the
     * shared preview path.
     */
    @POST("/game/frame/v1/menu/queryByMarketId")
    suspend fun previewMarketInfo(@Body body: String?): GameConfigFrameResp

    @POST("/game/system/test/qrcodePage")
    suspend fun getImitatePageDetail(@Body body: String?): CommonDataResponse<TopicPageDetailBean>?
}
