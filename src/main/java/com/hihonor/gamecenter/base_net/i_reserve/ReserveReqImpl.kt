/*
 * Sends the game reservation requests (book, cancel, list, online status, calendar entries,
 * identifiers, push parameters, eligibility) to the game center server. Each method fills a
 * request object, turns it into a body with buildReqBody and calls the matching ReserveApi
 * endpoint. runCatching catches any exception from building or sending, and getOrElse passes it to
 * netErrorHandle with an empty response of the expected type. The companion lazily creates one
 * ReserveReqImpl and one ReserveApi, so callers need no set-up call before using singleton.
 */
package com.hihonor.gamecenter.base_net.i_reserve

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.core.BaseReqImpl
import com.hihonor.gamecenter.base_net.core.GcxhttpManager
import com.hihonor.gamecenter.base_net.core.ReqUrlHelper
import com.hihonor.gamecenter.base_net.data.ReserveExtraParamInfo
import com.hihonor.gamecenter.base_net.provider.netProvider
import com.hihonor.gamecenter.base_net.request.HReserveInfoByNameReq
import com.hihonor.gamecenter.base_net.request.InstallReserveGameReq
import com.hihonor.gamecenter.base_net.request.MyReserveAppInfoReq
import com.hihonor.gamecenter.base_net.request.OrderContent
import com.hihonor.gamecenter.base_net.request.QueryPushReserveParamReq
import com.hihonor.gamecenter.base_net.request.ReserveAppByPkgNameReq
import com.hihonor.gamecenter.base_net.request.ReserveOnlineAppByPkgNameReq
import com.hihonor.gamecenter.base_net.request.ReserveOnlineAppStatusByPkgNameReq
import com.hihonor.gamecenter.base_net.request.UploadNativeAndroidIdentifierReq
import com.hihonor.gamecenter.base_net.response.AppInfoListResp
import com.hihonor.gamecenter.base_net.response.InstallReserveGameResp
import com.hihonor.gamecenter.base_net.response.MyReserveAppListResp
import com.hihonor.gamecenter.base_net.response.QueryPushReserveParamResp
import com.hihonor.gamecenter.base_net.response.ReserveAppResultResp
import com.hihonor.gamecenter.base_net.response.ReserveOnlineAppInfoListResp
import com.hihonor.gamecenter.base_net.utils.GameCenterDomain
import unnamed.NetworkLoggerHelper

/**
 *
 * 预约请求
 */
class ReserveReqImpl private constructor() : BaseReqImpl(), IReserve {

    companion object {
        /**
         * The getter is renamed to singleton() for Java callers, and every read goes through
         * getSingleton.
         */
        @get:JvmName("singleton") val singleton get() = getSingleton()

        /**
         * Both fields stay null until first use, and after that each one always holds the same
         * object.
         */
        private var reserveApi: ReserveApi? = null
        private var reserveReqImpl: ReserveReqImpl? = null
        private
        val reserveReqImplIns: ReserveReqImpl
            get() {
                // The first read builds the instance and every later read returns that same one;
                // the constructor is private, so this is the only way to get one.
                if (reserveReqImpl == null) {
                    reserveReqImpl = ReserveReqImpl()
                }
                return reserveReqImpl!!
            }

        private val reserveApiIns: ReserveApi?
            get() {
                // The Retrofit service is built only on the first request, using GameCenterDomain
                // and GcxhttpManager, and then reused by every method.
                if (reserveApi == null) {
                    reserveApi = NetworkLoggerHelper.createRetrofit(GameCenterDomain, GcxhttpManager, 30L, false)
                        .create(ReserveApi::class.java)
                }
                return reserveApi
            }

        /**
         * 获取 ReserveReqImpl 单例
         */
        fun getSingleton(): ReserveReqImpl {
            return reserveReqImplIns
        }
    }

    /**
     * 我的预约
     */
    override suspend fun getMyReserve(queryType: Int?): MyReserveAppListResp? {
        return runCatching {
            val req = MyReserveAppInfoReq()
            // A null queryType leaves the request's own default value untouched.
            queryType?.let {
                req.queryType = it
            }
            val reqJson = buildReqBody(req)
            // Errors from buildReqBody or the network call both land in getOrElse, not in the
            // caller.
            reserveApiIns!!.getMyReserve(reqJson)
        }.getOrElse {
            // The empty MyReserveAppListResp is handed to netErrorHandle along with the error.
            netErrorHandle(it, MyReserveAppListResp())
        }
    }

    /**
     * 预约app
     */
    override suspend fun reserveAppByPckName(
        packageName: String?, trackingParameter: ReserveExtraParamInfo
    ): ReserveAppResultResp? {
        return runCatching {
            val req = ReserveAppByPkgNameReq()
            // A null package name is sent as an empty string, not omitted.
            req.packageName = packageName ?: ""
            // The request carries the tracking parameters, the device info and the risk-SDK device
            // info, and all three are set before serialising.
            req.toReserveParam(trackingParameter)
            req.device = buildDeviceInfo()
            req.deviceInfo = getRiskSDKDeviceInfo()
            val reqJson = buildReqBody(req)
            reserveApiIns!!.reserveAppByPckName(reqJson)
        }.getOrElse {
            netErrorHandle(it, ReserveAppResultResp())
        }
    }

    /**
     * 取消预约
     */
    override suspend fun cancelReserveAppByPckName(
        packageName: String?, trackingParameter: ReserveExtraParamInfo
    ): ReserveAppResultResp? {
        return runCatching {
            // This builds exactly the same request as reserveAppByPckName; only the endpoint
            // called differs.
            val req = ReserveAppByPkgNameReq()
            req.packageName = packageName ?: ""
            req.toReserveParam(trackingParameter)
            req.device = buildDeviceInfo()
            req.deviceInfo = getRiskSDKDeviceInfo()
            val reqJson = buildReqBody(req)
            reserveApiIns!!.cancelReserveAppByPckName(reqJson)
        }.getOrElse {
            netErrorHandle(it, ReserveAppResultResp())
        }
    }

    /**
     * 查询在线预约产品
     */
    override suspend fun getReserveOnlineApp(packageNames: List<String>?):
            ReserveOnlineAppInfoListResp {
        return runCatching {
            val req = ReserveOnlineAppByPkgNameReq()
            // A null or empty list leaves pNames at its default, so [] and null produce the same
            // body.
            if (!packageNames.isNullOrEmpty()) {
                req.pNames = packageNames
            }
            val reqJson = buildReqBody(req)
            reserveApiIns!!.getReserveOnlineApp(reqJson)
        }.getOrElse {
            netErrorHandle(it, ReserveOnlineAppInfoListResp())
        }
    }

    /**
     * 上传在线预约产品状态
     */
    override suspend fun uploadReserveOnlineStatus(
        packageName: String, installStatus: Int, orderType: Int, applyId: String?
    ): BaseResponseInfo? {
        return runCatching {
            val req = ReserveOnlineAppStatusByPkgNameReq()
            req.packageName = packageName
            // installStatus is passed through setScene, not stored directly.
            req.setScene(installStatus)
            req.orderType = orderType
            // applyId is only set for orderType 4. For example, orderType 4 with applyId null
            // sends "", while orderType 1 with applyId "abc" leaves applyId unset.
            if (orderType == 4) {
                req.applyId = if (applyId.isNullOrEmpty()) "" else applyId
            }
            // The udid is added only when terminal info and its deviceOnlyId are both present;
            // otherwise the field is left as is.
            ReqUrlHelper.generateTerminalInfo()?.deviceOnlyId?.let {
                req.setUdid(it)
            }
            val reqJson = buildReqBody(req)
            reserveApiIns!!.uploadReserveOnlineStatus(reqJson)
        }.getOrElse {
            netErrorHandle(it, AppInfoListResp())
        }
    }

    /**
     * 上传日历预约信息
     */
    override suspend fun uploadHCalendarReserveInfo(
        nameList: List<OrderContent>, trackingParameter: ReserveExtraParamInfo
    ): BaseResponseInfo? {
        return runCatching {
            val req = HReserveInfoByNameReq()
            // The list is assigned as given, so an empty list is still sent.
            req.orderContentList = nameList
            // Tracking and both device-info fields are filled the same way as in
            // reserveAppByPckName.
            req.toReserveParam(trackingParameter)
            req.device = buildDeviceInfo()
            req.deviceInfo = getRiskSDKDeviceInfo()
            val reqJson = buildReqBody(req)
            reserveApiIns!!.uploadHCalendarReserveInfo(reqJson)
        }.getOrElse {
            netErrorHandle(it, AppInfoListResp())
        }
    }

    /**
     * 上传udid/AndroidId标识
     */
    override suspend fun uploadUdidAndroidIdentifier(): BaseResponseInfo? {
        return runCatching {
            val req = UploadNativeAndroidIdentifierReq()
            // A missing provider or user id becomes "" and uid stays unset. For example, user id
            // 12345 is sent as "12345".
            val userId = netProvider?.getUserId()?.toString() ?: ""
            if (userId.isNotEmpty()) {
                req.uid = userId
            }
            val reqJson = buildReqBody(req)
            reserveApiIns!!.uploadUdidAndroidIdentifier(reqJson)
        }.getOrElse {
            // The error message is logged before the fallback is built.
            GCLog.e("BaseReqImpl", "queryPushReverseParameter ${it.message}")
            netErrorHandle(it, BaseResponseInfo())
        }
    }

    /**
     * 查询推送预约参数
     */
    override suspend fun queryPushReverseParameter(req: QueryPushReserveParamReq):
            QueryPushReserveParamResp {
        return runCatching {
            // The caller's request object is serialised as it is, with no fields added here.
            val reqJson = buildReqBody(req)
            reserveApiIns!!.queryPushTrackingParameter(reqJson)
        }.getOrElse {
            GCLog.e("BaseReqImpl", "queryPushReverseParameter ${it.message}")
            netErrorHandle(it, QueryPushReserveParamResp())
        }
    }

    /**
     * 校验预约可参与性
     * @param pkgName 包名
     */
    override suspend fun checkInstallReserveGame(pkgName: String,
                                                 applyId: String?): InstallReserveGameResp? {
        return runCatching {
            val req = InstallReserveGameReq()
            req.packageName = pkgName
            // applyId is set even when it is null, unlike uploadReserveOnlineStatus, which only
            // sets it for one order type.
            req.applyId = applyId
            val reqJson = buildReqBody(req)
            reserveApiIns!!.checkInstallReserveGame(reqJson)
        }.getOrElse {
            netErrorHandle(it, InstallReserveGameResp())
        }
    }
}
