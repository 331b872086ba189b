/*
 * Wraps each call of the AppInfoApi Retrofit service in a suspend method. Each method packs its
 * arguments into a request object or a parameter map and sends it through buildReqBody or
 * buildReqMap from BaseReqImpl, returning the decoded response. One AppInfoReqImpl and one
 * AppInfoApi are created lazily in the companion object and shared by every caller. All methods
 * handle failure the same way: the thrown value goes to MiscHelperUtils.unwrapResultException, and
 * an empty response of the method's type is returned, routed through netErrorHandle when the
 * unwrapped value is non-null. Only getPageAssList also times its request and leaves the
 * measurement in HomePageRequestUtil.
 */
package com.hihonor.gamecenter.base_net.i_appinfo

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.core.BaseReqImpl
import com.hihonor.gamecenter.base_net.core.GcxhttpManager
import com.hihonor.gamecenter.base_net.data.GameUpdateBean
import com.hihonor.gamecenter.base_net.data.H5AppInfoBean
import com.hihonor.gamecenter.base_net.data.TopicPageDetailBean
import com.hihonor.gamecenter.base_net.data.VoteBean
import com.hihonor.gamecenter.base_net.listener.NetEventModel
import com.hihonor.gamecenter.base_net.request.CloudGameInitInfoReq
import com.hihonor.gamecenter.base_net.request.CloudGameTokenReq
import com.hihonor.gamecenter.base_net.request.CustomizedReportReq
import com.hihonor.gamecenter.base_net.request.FollowCircleReq
import com.hihonor.gamecenter.base_net.request.GetAppDetailReq
import com.hihonor.gamecenter.base_net.request.GetAppListByAssemblyIdReq
import com.hihonor.gamecenter.base_net.request.GetAppListDetailReq
import com.hihonor.gamecenter.base_net.request.GetAppListLabelReq
import com.hihonor.gamecenter.base_net.request.GetCMSAssemblyAppReq
import com.hihonor.gamecenter.base_net.request.GetNodeListReq
import com.hihonor.gamecenter.base_net.request.GetPageAssemblyListReq
import com.hihonor.gamecenter.base_net.request.GetTagListReq
import com.hihonor.gamecenter.base_net.request.IntelligentRecommendReq
import com.hihonor.gamecenter.base_net.request.PermissionReq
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
import com.hihonor.gamecenter.base_net.utils.CountryCodeProvider
import com.hihonor.gamecenter.base_net.utils.GameCenterDomain
import com.hihonor.gamecenter.base_net.utils.HomePageRequestUtil
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.gamesdk.sdk.proxy.data.CloudGameResultBean

import java.util.HashMap

import unnamed.MiscHelperUtils
import unnamed.NetworkLoggerHelper

/**
 * The private constructor means instances come only from the companion object; callers reach the
 * shared one through singleton or getSingleton().
 */
class AppInfoReqImpl private constructor() : BaseReqImpl(), IAppInfo {

    companion object {
        /**
         * The property getter would otherwise compile to a JVM method named getSingleton, clashing
         * with the explicit getSingleton() below, so JvmName gives it the name singleton instead.
         */
        @get:JvmName("singleton") val singleton get() = getSingleton()
        /**
         * Null until the first getAppInfoReqImpl call, then holds the instance handed to every
         * caller.
         */
        private var appInfoReqImpl: AppInfoReqImpl? = null
        /**
         * Cached Retrofit service, built on first use by getAppInfoApi and reused by every request
         * method in this class.
         */
        private var appInfoApi: AppInfoApi? = null

        /**
         * The Retrofit setup in NetworkLoggerHelper.createRetrofit runs only while the field is
         * still null; later calls return the cached service. Request methods apply !! to the
         * result, which holds because the field is assigned just before it is returned.
         */
        private fun getAppInfoApi(): AppInfoApi? {
            if (appInfoApi == null) {
                appInfoApi = NetworkLoggerHelper.createRetrofit(GameCenterDomain, GcxhttpManager, 30L, false).create(
                    AppInfoApi::class.java)
            }
            return appInfoApi
        }

        /**
         * Creates the instance on the first call and returns the stored one afterwards.
         */
        private fun getAppInfoReqImpl(): AppInfoReqImpl? {
            if (appInfoReqImpl == null) {
                appInfoReqImpl = AppInfoReqImpl()
            }
            return appInfoReqImpl
        }

        fun getSingleton(): AppInfoReqImpl {
            // The !! cannot fail here because getAppInfoReqImpl assigns the field before returning
            // it.
            return getAppInfoReqImpl()!!
        }
    }

    /**
     * Detail lookup keyed by numeric appId. Unlike the four-argument overload, it also forwards
     * marketId and loginUserId. appId goes into GetAppDetailReq positionally, as the second
     * argument after appList; the remaining values are passed by name.
     */
    override suspend fun getAppDetailById(
        appId: Int,
        packageVersion: Int,
        fileSha256: String,
        appList: List<GameUpdateBean>?,
        marketId: String?,
        loginUserId: String?
    ): AppDetailResp? {
        try {
            val resp = getAppInfoApi()!!.getAppDetailById(
                buildReqBody(
                    GetAppDetailReq(
                        appList,
                        appId,
                        packageVersion = packageVersion,
                        fileSha256 = fileSha256,
                        loginUserId = loginUserId,
                        marketId = marketId
                    )
                )
            )
            return resp
        } catch (e: Throwable) {
            // The thrown value is unwrapped first. A non-null result is handed to netErrorHandle
            // together with a fresh empty AppDetailResp, and netErrorHandle's result becomes the
            // return value. A null result returns the empty AppDetailResp directly. Either way the
            // catch returns a response object rather than rethrowing.
            var mE = MiscHelperUtils.unwrapResultException(e)
            return if (mE != null) {
                netErrorHandle(mE, AppDetailResp())
            } else {
                AppDetailResp()
            }
        }
    }

    /**
     * Same endpoint as the six-argument overload, but marketId and loginUserId are left out, so
     * GetAppDetailReq uses its own defaults for them.
     */
    override suspend fun getAppDetailById(
        appId: Int,
        packageVersion: Int,
        fileSha256: String,
        appList: List<GameUpdateBean>?
    ): AppDetailResp? {
        try {
            val resp = getAppInfoApi()!!.getAppDetailById(
                buildReqBody(
                    GetAppDetailReq(
                        appList,
                        appId,
                        packageVersion = packageVersion,
                        fileSha256 = fileSha256
                    )
                )
            )
            return resp
        } catch (e: Throwable) {
            var mE = MiscHelperUtils.unwrapResultException(e)
            return if (mE != null) {
                netErrorHandle(mE, AppDetailResp())
            } else {
                AppDetailResp()
            }
        }
    }

    /**
     * Looks the app up by package name on a separate endpoint. packageName is passed by name where
     * the appId overloads pass appId, so appId keeps GetAppDetailReq's default.
     */
    override suspend fun getAppDetailByPkgName(
        packageName: String,
        packageVersion: Int,
        fileSha256: String,
        appList: List<GameUpdateBean>?,
        marketId: String?,
        loginUserId: String?
    ): AppDetailResp? {
        try {
            val resp = getAppInfoApi()!!.getAppDetailByPkgName(
                buildReqBody(
                    GetAppDetailReq(
                        appList,
                        packageName = packageName,
                        packageVersion = packageVersion,
                        fileSha256 = fileSha256,
                        loginUserId = loginUserId,
                        marketId = marketId
                    )
                )
            )
            return resp
        } catch (e: Throwable) {
            var mE = MiscHelperUtils.unwrapResultException(e)
            return if (mE != null) {
                netErrorHandle(mE, AppDetailResp())
            } else {
                AppDetailResp()
            }
        }
    }

    /**
     * Package-name lookup without marketId and loginUserId; both fall back to GetAppDetailReq's
     * defaults.
     */
    override suspend fun getAppDetailByPkgName(
        packageName: String,
        packageVersion: Int,
        fileSha256: String,
        appList: List<GameUpdateBean>?
    ): AppDetailResp? {
        try {
            val resp = getAppInfoApi()!!.getAppDetailByPkgName(
                buildReqBody(
                    GetAppDetailReq(
                        appList,
                        packageName = packageName,
                        packageVersion = packageVersion,
                        fileSha256 = fileSha256
                    )
                )
            )
            return resp
        } catch (e: Throwable) {
            var mE = MiscHelperUtils.unwrapResultException(e)
            return if (mE != null) {
                netErrorHandle(mE, AppDetailResp())
            } else {
                AppDetailResp()
            }
        }
    }

    /**
     * 获取cp接入sdk的初始化信息
     */
    override suspend fun getCloudGameInitInfo(req: CloudGameInitInfoReq): CommonDataResponse<CloudGameResultBean> {
        // The caller's request object is sent as built. The declared return type is non-null, so
        // the catch supplies an empty CommonDataResponse as the fallback.
        try {
            return getAppInfoApi()!!.getCloudGameInitInfo(buildReqBody(req))
        } catch (e: Throwable) {
            var mE = MiscHelperUtils.unwrapResultException(e)
            return if (mE != null) {
                netErrorHandle(mE, CommonDataResponse())
            } else {
                CommonDataResponse()
            }
        }
    }

    override suspend fun followCircle(req: FollowCircleReq): BaseResponseInfo? {
        try {
            // Sends the caller's FollowCircleReq unchanged and returns the generic
            // BaseResponseInfo decoded by the service.
            return getAppInfoApi()!!.followCircle(buildReqBody(req))
        } catch (e: Throwable) {
            var mE = MiscHelperUtils.unwrapResultException(e)
            return if (mE != null) {
                netErrorHandle(mE, BaseResponseInfo())
            } else {
                BaseResponseInfo()
            }
        }
    }


    /**
     * h5Req is copied into GetAppListByAssemblyIdReq alongside assemblyId and appList; its meaning
     * is settled by that request type and the server, not here.
     */
    override suspend fun getAppInfoListByAssemblyId(
        assemblyId: String,
        appList: List<GameUpdateBean>?,
        h5Req: Int
    ): AppInfoListResp {
        try {
            var tempReq = GetAppListByAssemblyIdReq(assemblyId, appList, h5Req)
            return getAppInfoApi()!!.getAppInfoListByAssemblyId(buildReqBody(tempReq))
        } catch (e: Throwable) {

            var mE = MiscHelperUtils.unwrapResultException(e)
            return if (mE != null) {
                netErrorHandle(mE, AppInfoListResp())
            } else {
                AppInfoListResp()
            }
        }
    }

    /**
     * Batch lookup for several package names that also sends h5AppLst and h5Req, using the
     * four-argument GetAppListDetailReq constructor. An empty packageName list is forwarded as is,
     * because no check is made here.
     */
    override suspend fun getAppInfoListByPkgName(
        packageName: List<String>,
        appList: List<GameUpdateBean>?,
        h5AppLst: List<H5AppInfoBean>,
        h5Req: Int
    ): AppInfoListResp {
        try {
            var tempReq = GetAppListDetailReq(packageName, appList, h5AppLst, h5Req)
            return getAppInfoApi()!!.getAppInfoListByPkgName(buildReqBody(tempReq))
        } catch (e: Throwable) {

            var mE = MiscHelperUtils.unwrapResultException(e)
            return if (mE != null) {
                netErrorHandle(mE, AppInfoListResp())
            } else {
                AppInfoListResp()
            }
        }
    }

    /**
     * Uses the two-argument GetAppListDetailReq constructor, so the H5 fields keep that class's
     * defaults. The request goes to getAppInfoListByWelfreList rather than
     * getAppInfoListByPkgName.
     */
    override suspend fun getAppInfoListByWelfreList(
        packageName: List<String>,
        appList: List<GameUpdateBean>?
    ): AppInfoListResp {
        try {
            var tempReq = GetAppListDetailReq(packageName, appList)
            return getAppInfoApi()!!.getAppInfoListByWelfreList(buildReqBody(tempReq))
        } catch (e: Throwable) {

            var mE = MiscHelperUtils.unwrapResultException(e)
            return if (mE != null) {
                netErrorHandle(mE, AppInfoListResp())
            } else {
                AppInfoListResp()
            }
        }
    }

    override suspend fun getAppListAccordingToLabel(req: GetAppListLabelReq): GetAppListLabelResp? {
        try {
            return getAppInfoApi()!!.getAppListAccordingToLabel(buildReqBody(req))
        } catch (e: Throwable) {
            var mE = MiscHelperUtils.unwrapResultException(e)
            return if (mE != null) {
                netErrorHandle(mE, GetAppListLabelResp())
            } else {
                GetAppListLabelResp()
            }
        }
    }

    /**
     * One of two methods that send a parameter map instead of a request object;
     * queryAccountUpgrade is the other. The map has a single "packageName" entry and goes through
     * buildReqMap, so that helper decides how it is encoded.
     */
    override suspend fun getAppSignByPkgName(packageName: String): AppSignResp? {
        try {
            val params = HashMap<String, Any>()
            params["packageName"] = packageName
            return getAppInfoApi()!!.getAppSignByPkgName(buildReqMap(params))
        } catch (e: Throwable) {
            var mE = MiscHelperUtils.unwrapResultException(e)
            return if (mE != null) {
                netErrorHandle(mE, AppSignResp())
            } else {
                AppSignResp()
            }
        }
    }

    /**
     * Wraps the single package name in PermissionReq before sending.
     */
    override suspend fun getGamePermissionDetail(packageName: String): PermissionResp? {
        try {
            return getAppInfoApi()!!.getGamePermissionDetail(
                buildReqBody(
                    PermissionReq(
                        packageName
                    )
                )
            )
        } catch (e: Throwable) {
            var mE = MiscHelperUtils.unwrapResultException(e)
            return if (mE != null) {
                netErrorHandle(mE, PermissionResp())
            } else {
                PermissionResp()
            }
        }
    }

    /**
     * 智能卡片推荐页
     */
    override suspend fun getIntelligentRecommend(
        pNameList: String?,
        extras: String,
        site: Int,
        appList: List<GameUpdateBean>?
    ): GetIntelligentRecommendResp? {
        try {
            // isNeedSetAdReqParam is always forced on for this request, whatever the caller wanted.
            var tempReq = IntelligentRecommendReq(pNameList, extras, site, appList)
            // The flag is set after construction, so whatever the IntelligentRecommendReq
            // constructor chose is overwritten before the request reaches buildReqBody.
            tempReq.isNeedSetAdReqParam = true
            return getAppInfoApi()!!.getIntelligentRecommend(buildReqBody(tempReq))
        } catch (e: Throwable) {
            var mE = MiscHelperUtils.unwrapResultException(e)
            return if (mE != null) {
                netErrorHandle(mE, GetIntelligentRecommendResp())
            } else {
                GetIntelligentRecommendResp()
            }
        }
    }

    /**
     *事件详情
     */
    override suspend fun getNodesInApp(req: GetNodeListReq): CommonDataResponse<GetNodesInAppResp> {
        try {
            // Although the method is named for nodes, it calls the service's getEventsInApp
            // endpoint.
            return getAppInfoApi()!!.getEventsInApp(buildReqBody(req))
        } catch (e: Throwable) {
            var mE = MiscHelperUtils.unwrapResultException(e)
            return if (mE != null) {
                netErrorHandle(mE, CommonDataResponse())
            } else {
                CommonDataResponse()
            }
        }
    }

    /**
     * The caller's isNeedSetAdReqParam is written onto req itself, so the object the caller passed
     * in is changed by this call.
     */
    override suspend fun getPageAssList(
        req: GetPageAssemblyListReq,
        isNeedReportHomeLoadToOperation: Boolean,
        isNeedSetAdReqParam: Boolean
    ): PageAssemblyListResp? {
        try {
            // measures how long the home page content request takes
            var durationModel: NetEventModel? = null
            // A timing model exists only when reporting is requested; otherwise null is passed to
            // the service together with the body.
            if (isNeedReportHomeLoadToOperation) {
                durationModel = NetEventModel("home_page_detail", 101160)
                // The start time is stamped before the body is built, so the cost of buildReqBody
                // is included in the measured duration.
                durationModel?.taskStartTime = System.currentTimeMillis()
            }
            req.isNeedSetAdReqParam = isNeedSetAdReqParam
            val body = buildReqBody(req)
            val resp = getAppInfoApi()!!.getPageAssListLiveData(
                durationModel,
                body
            )
            // Duration is end minus start in milliseconds. For example, a start of 1000 and a
            // finish of 1350 give a taskDuration of 350. If the call throws, this block is skipped
            // and HomePageRequestUtil keeps whatever model it held before.
            if (isNeedReportHomeLoadToOperation) {
                durationModel?.let {
                    it.taskDuration =
                        System.currentTimeMillis() - it.taskStartTime
                }
                // Stored in a field on HomePageRequestUtil that other code can read later; each
                // reporting call overwrites the previous model.
                HomePageRequestUtil.loadMainContentDurationModel = durationModel
            }
            return resp
        } catch (e: Throwable) {
            var mE = MiscHelperUtils.unwrapResultException(e)
            return if (mE != null) {
                netErrorHandle(mE, PageAssemblyListResp())
            } else {
                PageAssemblyListResp()
            }
        }
    }

    /**
     * Declared nullable, but the catch builds a non-null empty CommonDataResponse as its fallback.
     */
    override suspend fun getSecondTagList(req: GetTagListReq): CommonDataResponse<GetSecondTagListResp>? {
        try {
            return getAppInfoApi()!!.getSecondTagList(buildReqBody(req))
        } catch (e: Throwable) {
            var mE = MiscHelperUtils.unwrapResultException(e)
            return if (mE != null) {
                netErrorHandle(mE, CommonDataResponse())
            } else {
                CommonDataResponse()
            }
        }
    }

    /**
     *分享详情
     */
    override suspend fun getShareLink(req: GetNodeListReq): CommonDataResponse<ShareDetailVO> {
        try {
            // Takes the same GetNodeListReq type as getNodesInApp, but calls the share-link
            // endpoint and decodes a ShareDetailVO payload.
            return getAppInfoApi()!!.getShareLink(buildReqBody(req))
        } catch (e: Throwable) {
            var mE = MiscHelperUtils.unwrapResultException(e)
            return if (mE != null) {
                netErrorHandle(mE, CommonDataResponse())
            } else {
                CommonDataResponse()
            }
        }
    }

    /**
     * 获取应用信息，返回部分字段
     */
    override suspend fun getSimpleAppInfoByPkgName(
        packageName: String,
        packageVersion: Int,
        fileSha256: String
    ): SimpleAppInfoResp? {
        try {
            // Reuses GetAppDetailReq with only packageName, packageVersion and fileSha256 set;
            // appList, appId, marketId and loginUserId keep that class's defaults.
            return getAppInfoApi()!!.getSimpleAppInfoByPkgName(
                buildReqBody(
                    GetAppDetailReq(
                        packageName = packageName,
                        packageVersion = packageVersion,
                        fileSha256 = fileSha256
                    )
                )
            )
        } catch (e: Throwable) {
            var mE = MiscHelperUtils.unwrapResultException(e)
            return if (mE != null) {
                netErrorHandle(mE, SimpleAppInfoResp())
            } else {
                SimpleAppInfoResp()
            }
        }
    }

    override suspend fun getAssemblyListLiveData(req: GetCMSAssemblyAppReq): GetCMSAssemblyAppResp? {
        try {
            // Sets the ad flag on the caller's own request object before sending, so the same req
            // still reads true after the call returns.
            req.isNeedSetAdReqParam = true
            return getAppInfoApi()!!.getAssemblyListLiveData(buildReqBody(req))
        } catch (e: Throwable) {
            var mE = MiscHelperUtils.unwrapResultException(e)
            return if (mE != null) {
                netErrorHandle(mE, GetCMSAssemblyAppResp())
            } else {
                GetCMSAssemblyAppResp()
            }
        }
    }

    /**
     * Uses the same request and response types as getAssemblyListLiveData, but leaves the ad flag
     * exactly as the caller set it.
     */
    override suspend fun getStrategyList(req: GetCMSAssemblyAppReq): GetCMSAssemblyAppResp? {
        try {
            return getAppInfoApi()!!.getStrategyList(buildReqBody(req))
        } catch (e: Throwable) {
            var mE = MiscHelperUtils.unwrapResultException(e)
            return if (mE != null) {
                netErrorHandle(mE, GetCMSAssemblyAppResp())
            } else {
                GetCMSAssemblyAppResp()
            }
        }
    }

    override suspend fun getTopicPageDetail(req: TopicPageDetailReq): CommonDataResponse<TopicPageDetailBean>? {
        try {
            // Passes the caller's TopicPageDetailReq through unchanged.
            return getAppInfoApi()!!.getTopicPageDetail(buildReqBody(req))
        } catch (e: Throwable) {
            var mE = MiscHelperUtils.unwrapResultException(e)
            return if (mE != null) {
                netErrorHandle(mE, CommonDataResponse())
            } else {
                CommonDataResponse()
            }
        }
    }

    /**
     * 定制机用户行为上报
     */
    override suspend fun postCustomizedReportReq(req: CustomizedReportReq): BaseResponseInfo? {
        try {
            // The caller's CustomizedReportReq is sent as built; a failure yields an empty
            // BaseResponseInfo from the catch.
            return getAppInfoApi()!!.postCustomizedReportReq(buildReqBody(req))
        } catch (e: Throwable) {
            var mE = MiscHelperUtils.unwrapResultException(e)
            return if (mE != null) {
                netErrorHandle(mE, BaseResponseInfo())
            } else {
                BaseResponseInfo()
            }
        }
    }

    /**
     * The return type is non-null; on failure, callers receive the empty BaseResponseInfo built in
     * the catch.
     */
    override suspend fun postUserFeedbackReq(req: UserFeedbackReq): BaseResponseInfo {
        try {
            return getAppInfoApi()!!.postUserFeedbackReq(buildReqBody(req))
        } catch (e: Throwable) {
            var mE = MiscHelperUtils.unwrapResultException(e)
            return if (mE != null) {
                netErrorHandle(mE, BaseResponseInfo())
            } else {
                BaseResponseInfo()
            }
        }
    }

    /**
     * Takes no arguments and builds its parameter map from device state, sending it through
     * buildReqMap like getAppSignByPkgName.
     */
    override suspend fun queryAccountUpgrade(): CommonDataResponse<AccountApkInfoBean> {
        try {
            val params = HashMap<String, Any>()
            // area is the device country code as reported by CountryCodeProvider.
            params["area"] = CountryCodeProvider.getDeviceCountryCode()
            // version is whatever PackageHelper reports for the package named here, read through
            // the application context. What it holds when that package is absent depends on
            // PackageHelper.
            val version = PackageHelper.getVersionByPkgName(
                AppContext.appContext,
                "com.hihonor.id"
            )
            params["version"] = version
            return getAppInfoApi()!!.queryAccountUpgrade(buildReqMap(params))
        } catch (e: Throwable) {
            var mE = MiscHelperUtils.unwrapResultException(e)
            return if (mE != null) {
                netErrorHandle(mE, CommonDataResponse())
            } else {
                CommonDataResponse()
            }
        }
    }

    /**
     * Posts the same GetTagListReq type as getSecondTagList, but to the label game list endpoint,
     * and decodes a GetAppListLabelResp.
     */
    override suspend fun queryLabelGameList(req: GetTagListReq): GetAppListLabelResp? {
        try {
            return getAppInfoApi()!!.queryLabelGameList(buildReqBody(req))
        } catch (e: Throwable) {
            var mE = MiscHelperUtils.unwrapResultException(e)
            return if (mE != null) {
                netErrorHandle(mE, GetAppListLabelResp())
            } else {
                GetAppListLabelResp()
            }
        }
    }

    override suspend fun getCloudGameToken(packageName: String): CommonDataResponse<CloudGameTokenResp> {
        try {
            // Wraps the package name in CloudGameTokenReq; the token comes back inside the
            // CommonDataResponse payload.
            return getAppInfoApi()!!.getCloudGameToken(buildReqBody(CloudGameTokenReq(packageName)))
        } catch (e: Throwable) {
            var mE = MiscHelperUtils.unwrapResultException(e)
            return if (mE != null) {
                netErrorHandle(mE, CommonDataResponse())
            } else {
                CommonDataResponse()
            }
        }
    }

    /**
     * 评论投票
     */
    override suspend fun userVote(req: UserVoteReq): VoteBean? {
        try {
            // Returns the VoteBean itself rather than a wrapper; on failure the catch supplies an
            // empty VoteBean.
            return getAppInfoApi()!!.userVote(buildReqBody(req))
        } catch (e: Throwable) {
            var mE = MiscHelperUtils.unwrapResultException(e)
            return if (mE != null) {
                netErrorHandle(mE, VoteBean())
            } else {
                VoteBean()
            }
        }
    }

}
