/*
 * Declares the Retrofit endpoints of the app-info service. Each suspend method sends one POST
 * whose whole request is the single String body passed in, and Retrofit converts the reply into
 * the declared response type. A non-2xx status is raised as an HttpException and a transport
 * failure as an I/O exception, both thrown into the calling coroutine. Callers therefore serialize
 * their request objects before calling, and one instance built from a Retrofit with a base URL
 * serves every method. Every path starts with a slash, so it replaces any path part of that base
 * URL rather than being appended to it.
 */
package com.hihonor.gamecenter.base_net.i_appinfo

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.data.TopicPageDetailBean
import com.hihonor.gamecenter.base_net.data.VoteBean
import com.hihonor.gamecenter.base_net.listener.NetEventModel
import com.hihonor.gamecenter.base_net.response.AccountApkInfoBean
import com.hihonor.gamecenter.base_net.response.AppDetailResp
import com.hihonor.gamecenter.base_net.response.AppInfoListResp
import com.hihonor.gamecenter.base_net.response.AppSignResp
import com.hihonor.gamecenter.base_net.response.CloudGameTokenResp
import com.hihonor.gamecenter.base_net.response.GetAppListLabelResp
import com.hihonor.gamecenter.base_net.response.GetCMSAssemblyAppResp
import com.hihonor.gamecenter.base_net.response.GetIntelligentRecommendResp
import com.hihonor.gamecenter.base_net.response.GetNodesInAppResp
import com.hihonor.gamecenter.base_net.response.GetSecondTagListResp
import com.hihonor.gamecenter.base_net.response.OptimizationAppsResp
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.base_net.response.PermissionResp
import com.hihonor.gamecenter.base_net.response.ShareDetailVO
import com.hihonor.gamecenter.base_net.response.SimpleAppInfoResp
import com.hihonor.gamecenter.gamesdk.sdk.proxy.data.CloudGameResultBean

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Tag

@Suppress("LongMethod")
interface AppInfoApi {
    /**
     * 获取应用列表
     */
    @JvmSuppressWildcards
    @POST("/game/appApi/v1/detail/queryByPNames")
    suspend fun getAppInfoListByPkgName(
        @Body body: String?
    ): AppInfoListResp

    /**
     * Takes the same single String body and returns the same AppInfoListResp as
     * getAppInfoListByPkgName, but its path uses the info segment instead of detail. The two
     * methods therefore reach different endpoints even for an identical body, and the caller picks
     * one by which method it invokes.
     */
    @POST("/game/appApi/v1/info/queryByPNames")
    suspend fun getAppInfoListByWelfreList(
        @Body body: String?
    ): AppInfoListResp

    /**
     * 根据包名获取简要应用信息
     */
    @POST("/game/appApi/v1/detail/base")
    suspend fun getSimpleAppInfoByPkgName(
        @Body body: String?
    ): SimpleAppInfoResp?

    /**
     * 根据包名获取应用详情
     */
    @POST("/game/appApi/v1/detail/queryByPName")
    suspend fun getAppDetailByPkgName(
        @Body body: String?
    ): AppDetailResp?

    /**
     * 根据应用Id获取应用详情
     */
    @POST("/game/appApi/v1/detail/queryById")
    suspend fun getAppDetailById(
        @Body body: String?
    ): AppDetailResp?

    /**
     * 根据APP Id获取CMS片区应用列表
     */
    @POST("/game/frame/v1/ass")
    suspend fun getAssemblyListLiveData(
        @Body body: String?
    ): GetCMSAssemblyAppResp?

    /**
     * 根据APP Id获取CMS中台片区应用列表
     */
    @POST("/game/pageapi/v1/detail")
    suspend fun getPageAssListLiveData(
        @Tag tag: NetEventModel?,
        @Body body: String?
    ): PageAssemblyListResp?

    /**
     * 根据标签获取应用列表
     */
    @POST("/game/frame/v1/label/applist/query")
    suspend fun getAppListAccordingToLabel(
        @Body body: String?
    ): GetAppListLabelResp?

    /**
     * 请求策略实验应用列表
     */
    @POST("/game/frame/v1/assembly/listByStrategy")
    suspend fun getStrategyList(
        @Body body: String?
    ): GetCMSAssemblyAppResp?

    /**
     * 获取apk签名信息
     */
    @POST("/game/appApi/v1/downloadWhiteList/apkSign")
    suspend fun getAppSignByPkgName(
        @Body body: String?
    ): AppSignResp?

    /**
     * 智能推荐
     */
    @POST("/game/searchapi/v1/onekey/recommend")
    suspend fun getIntelligentRecommend(
        @Body body: String?
    ): GetIntelligentRecommendResp?

    @POST("/")
    suspend fun getOptimizationHotAppData(
        @Body body: String?
    ): OptimizationAppsResp?

    /**
     * CMS后台批量获取应用信息
     */
    @POST("/game/appApi/v1/shopDc/getPackageNames")
    suspend fun getAppInfoListByAssemblyId(
        @Body body: String?
    ): AppInfoListResp

    /**
     * 反馈接口
     */
    @POST("/game/userapi/v1/feedback/insert")
    suspend fun postUserFeedbackReq(
        @Body body: String?
    ): BaseResponseInfo

    /**
     * 获取应用隐私详情
     */
    @POST("/game/appApi/v1/permission")
    suspend fun getGamePermissionDetail(
        @Body body: String?
    ): PermissionResp?

    /**
     * 标签查询游戏列表
     */
    @POST("/game/appApi/v1/gameLabel/queryLabelGameList")
    suspend fun queryLabelGameList(
        @Body body: String?
    ): GetAppListLabelResp?

    /**
     * 预约接口
     */
    @POST("/game/vote/v1/count")
    suspend fun userVote(
        @Body body: String?
    ): VoteBean?

    @POST("/game/appApi/v1/follow/community")
    suspend fun followCircle(
        @Body body: String?
    ): BaseResponseInfo?

    /**
     * 上报trace日志
     */
    @POST("/game/sidelog/report")
    suspend fun postCustomizedReportReq(
        @Body body: String?
    ): BaseResponseInfo?

    /**
     * 获取账号中心信息
     */
    @POST("/game/appApi/v1/configCloud/accountUpgrade")
    @JvmSuppressWildcards
    suspend fun queryAccountUpgrade(
        @Body body: String?
    ): CommonDataResponse<AccountApkInfoBean>

    /**
     * 查询专区详情
     */
    @POST("/game/pageapi/v1/detail/topic")
    suspend fun getTopicPageDetail(
        @Body body: String?
    ): CommonDataResponse<TopicPageDetailBean>?

    /**
     * 获取二级标签列表
     */
    @POST("/game/appApi/v1/gameLabel/querySecondLabelGameList")
    suspend fun getSecondTagList(@Body body: String?): CommonDataResponse<GetSecondTagListResp>?

    /**
     * 轩辕获取应用片区列表
     */
    @POST("/game/nodeapi/v1/appnode/getNodesInApp")
    suspend fun getEventsInApp(@Body body: String?): CommonDataResponse<GetNodesInAppResp>

    /**
     * 轩辕分享
     */
    @POST("/game/share/v1/createShareUrl")
    suspend fun getShareLink(@Body body: String?): CommonDataResponse<ShareDetailVO>

    /**
     * 获取云游戏个性化信息
     */
    @POST("/game/api/cloudGame/sdk/v1/getInitInfo")
    suspend fun getCloudGameInitInfo(@Body body: String?): CommonDataResponse<CloudGameResultBean>

    /**
     * 获取云游戏token
     */
    @POST("/game/api/cloudGame/v1/createToken")
    suspend fun getCloudGameToken(@Body body: String?): CommonDataResponse<CloudGameTokenResp>
}
