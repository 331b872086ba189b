/*
 * Defines the typed app-info operations that callers use instead of raw request strings.
 * Parameters are package names, ids, installed-game lists or request objects, and most methods
 * match by name and response type an AppInfoApi endpoint whose only input is a String body.
 * Default arguments declared here apply to every call made through this type, because overriding
 * functions cannot redeclare defaults; for example, getSimpleAppInfoByPkgName("pkg") runs with
 * packageVersion 0. Most results are nullable. postUserFeedbackReq, getNodesInApp, getShareLink
 * and both cloud-game methods declare non-null results instead.
 */
package com.hihonor.gamecenter.base_net.i_appinfo

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.data.GameUpdateBean
import com.hihonor.gamecenter.base_net.data.H5AppInfoBean
import com.hihonor.gamecenter.base_net.data.TopicPageDetailBean
import com.hihonor.gamecenter.base_net.data.VoteBean
import com.hihonor.gamecenter.base_net.request.CloudGameInitInfoReq
import com.hihonor.gamecenter.base_net.request.CustomizedReportReq
import com.hihonor.gamecenter.base_net.request.FollowCircleReq
import com.hihonor.gamecenter.base_net.request.GetAppListLabelReq
import com.hihonor.gamecenter.base_net.request.GetCMSAssemblyAppReq
import com.hihonor.gamecenter.base_net.request.GetNodeListReq
import com.hihonor.gamecenter.base_net.request.GetPageAssemblyListReq
import com.hihonor.gamecenter.base_net.request.GetTagListReq
import com.hihonor.gamecenter.base_net.request.TopicPageDetailReq
import com.hihonor.gamecenter.base_net.request.UserFeedbackReq
import com.hihonor.gamecenter.base_net.request.UserVoteReq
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
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.base_net.response.PermissionResp
import com.hihonor.gamecenter.base_net.response.ShareDetailVO
import com.hihonor.gamecenter.base_net.response.SimpleAppInfoResp
import com.hihonor.gamecenter.gamesdk.sdk.proxy.data.CloudGameResultBean

/**
 * The shorter overloads of getAppDetailByPkgName and getAppDetailById only drop marketId and
 * loginUserId, which have no defaults. A call such as getAppDetailById(42, appList = games) can
 * therefore match only the four-parameter form, while also passing marketId and loginUserId
 * selects the six-parameter one. appList has no default in any of these forms and must always be
 * given, possibly as null. getPageAssList takes two flags, and isNeedSetAdReqParam is true unless
 * passed. getAppInfoListByPkgName defaults h5AppLst to an empty list and h5Req to 0.
 */
@Suppress("LongParameterList")
interface IAppInfo {
    /**
     * 根据包名请求应用列表信息
     */
    suspend fun getAppInfoListByPkgName(
        packageName: List<String>,
        appList: List<GameUpdateBean>?,
        h5AppLst: List<H5AppInfoBean> = emptyList(),
        h5Req : Int = 0
    ): AppInfoListResp?

    /**
     * 根据包名请求应用列表信息
     */
    suspend fun getAppInfoListByWelfreList(
        packageName: List<String>,
        appList: List<GameUpdateBean>?
    ): AppInfoListResp?

    /**
     * 根据包名请求应用信息
     */
    suspend fun getSimpleAppInfoByPkgName(
        packageName: String,
        packageVersion: Int = 0,
        fileSha256: String = ""
    ): SimpleAppInfoResp?

    /**
     * 根据包名请求应用详情
     */
    suspend fun getAppDetailByPkgName(
        packageName: String,
        packageVersion: Int = 0,
        fileSha256: String = "",
        appList: List<GameUpdateBean>?,
        marketId: String?,
        loginUserId: String?
    ): AppDetailResp?

    /**
     * 根据包名请求应用详情
     */
    suspend fun getAppDetailByPkgName(
        packageName: String,
        packageVersion: Int = 0,
        fileSha256: String = "",
        appList: List<GameUpdateBean>?
    ): AppDetailResp?

    /**
     * 根据应用id请求应用详情
     */
    suspend fun getAppDetailById(
        appId: Int,
        packageVersion: Int = 0,
        fileSha256: String = "",
        appList: List<GameUpdateBean>?,
        marketId: String?,
        loginUserId: String?
    ): AppDetailResp?

    /**
     * 根据应用id请求应用详情
     */
    suspend fun getAppDetailById(
        appId: Int,
        packageVersion: Int = 0,
        fileSha256: String = "",
        appList: List<GameUpdateBean>?
    ): AppDetailResp?

    /**
     * 获取CMS片区应用列表
     */
    suspend fun getAssemblyListLiveData(
        req: GetCMSAssemblyAppReq
    ): GetCMSAssemblyAppResp?

    /**
     * 获取CMS片区应用列表
     */
    suspend fun getPageAssList(
        req: GetPageAssemblyListReq,
        isNeedReportHomeLoadToOperation: Boolean,
        isNeedSetAdReqParam: Boolean = true
    ): PageAssemblyListResp?

    /**
     * 根据标签获取应用列表
     */
    suspend fun getAppListAccordingToLabel(
        req: GetAppListLabelReq
    ): GetAppListLabelResp?

    /**
     * 获取策略列表
     */
    suspend fun getStrategyList(
        req: GetCMSAssemblyAppReq
    ): GetCMSAssemblyAppResp?

    /**
     * 获取apk签名信息
     */
    suspend fun getAppSignByPkgName(packageName: String): AppSignResp?

    /**
     * 智能推荐
     */
    suspend fun getIntelligentRecommend(
        pNameList: String?,
        label: String,
        site: Int,
        appList: List<GameUpdateBean>?
    ): GetIntelligentRecommendResp?

    /**
     * CMS后台批量获取应用信息
     */
    suspend fun getAppInfoListByAssemblyId(
        assemblyId: String,
        appList: List<GameUpdateBean>?,
        h5Req: Int
    ): AppInfoListResp?

    /**
     * 反馈接口
     */
    suspend fun postUserFeedbackReq(
        req: UserFeedbackReq
    ): BaseResponseInfo

    /**
     * 获取应用隐私授权详情
     */
    suspend fun getGamePermissionDetail(packageName: String): PermissionResp?

    /**
     * 标签查询游戏列表
     */
    suspend fun queryLabelGameList(
        req: GetTagListReq
    ): GetAppListLabelResp?

    /**
     * 预约
     */
    suspend fun userVote(
        req: UserVoteReq
    ): VoteBean?

    /**
     * 关注圈子
     */
    suspend fun followCircle(req: FollowCircleReq): BaseResponseInfo?

    /**
     * 自定义日志上报
     */
    suspend fun postCustomizedReportReq(req: CustomizedReportReq): BaseResponseInfo?

    /**
     * 获取账号中心信息
     */
    suspend fun queryAccountUpgrade(): CommonDataResponse<AccountApkInfoBean>?

    /**
     * 查询专区详情
     */
    suspend fun getTopicPageDetail(req: TopicPageDetailReq)
        : CommonDataResponse<TopicPageDetailBean>?

    /**
     * 获取一级标签列表下的二级标签列表
     */
    suspend fun getSecondTagList(req: GetTagListReq)
        : CommonDataResponse<GetSecondTagListResp>?

    /**
     * 轩辕获取应用片区列表
     */
    suspend fun getNodesInApp(req: GetNodeListReq)
            : CommonDataResponse<GetNodesInAppResp>

    /**
     * 轩辕分享
     */
    suspend fun getShareLink(req: GetNodeListReq)
            : CommonDataResponse<ShareDetailVO>

    /**
     * 获取云游戏个性化信息
     */
    suspend fun getCloudGameInitInfo(req: CloudGameInitInfoReq)
            : CommonDataResponse<CloudGameResultBean>

    /**
     * 获取云游戏token
     */
    suspend fun getCloudGameToken(packageName: String)
            : CommonDataResponse<CloudGameTokenResp>
}
