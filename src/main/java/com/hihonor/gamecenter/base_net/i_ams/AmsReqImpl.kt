/*
 * Wraps AmsApi so that each AMS call reports failure through its returned response object instead
 * of throwing. Every method serializes its request with buildReqBody and calls the matching
 * endpoint on a lazily built Retrofit service. On failure it logs the unwrapped cause and returns
 * a new default response of the declared type. errorCode and errorMessage are filled in only when
 * that cause is a GCNetException. The instance and the service are each created on first use and
 * then cached in the companion object.
 */
package com.hihonor.gamecenter.base_net.i_ams

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.core.BaseReqImpl
import com.hihonor.gamecenter.base_net.core.GcxhttpManager
import com.hihonor.gamecenter.base_net.request.AccountServReq
import com.hihonor.gamecenter.base_net.request.PrivacyPolicyReq
import com.hihonor.gamecenter.base_net.request.UdidReq
import com.hihonor.gamecenter.base_net.request.UidReq
import com.hihonor.gamecenter.base_net.response.AmsResponse
import com.hihonor.gamecenter.base_net.response.QueryCountryAvailabilityResp
import com.hihonor.gamecenter.base_net.response.QueryPrivacyPolicyUrlResp
import com.hihonor.gamecenter.base_net.response.QuerySignByUdidResp
import com.hihonor.gamecenter.base_net.response.QuerySignByUidResp
import com.hihonor.gamecenter.base_net.utils.GCNetException
import com.hihonor.gamecenter.base_net.utils.GameCenterDomain

import unnamed.MiscHelperUtils
import unnamed.NetworkLoggerHelper

/**
 * The private constructor leaves the companion's singleton as the only way to obtain an instance.
 */
class AmsReqImpl private constructor() : BaseReqImpl(), IAms {

    companion object {
        /**
         * Kotlin compiles the singleton property's getter to a JVM method named getSingleton, so
         * this function is renamed for Java callers to avoid a clashing signature. Both return the
         * same instance.
         */
        @JvmName("singletonOf") fun getSingleton() = singleton

        // Lazily created Retrofit service with a 30 second timeout
        private var amsApi: AmsApi? = null
            get() {
                // The service is built on the first read and cached afterwards, so amsApi!! in the
                // methods below does not see null.
                if (field == null) {
                    field = NetworkLoggerHelper.createRetrofit(
                        GameCenterDomain,
                        GcxhttpManager,
                        30L,
                        false
                    ).create(AmsApi::class.java)
                }
                return field
            }

        private var amsReqImpl: AmsReqImpl? = null
            get() {
                if (field == null) {
                    field = AmsReqImpl()
                }
                return field
            }

        /**
         * The backing getter creates the instance whenever it is empty, so this !! does not fail.
         */
        val singleton: AmsReqImpl
            get() = amsReqImpl!!
    }

    /**
     * Copies the failure into the given blank response. For example, a GCNetException with code
     * 500 and a null message gives errorCode "500" and errorMessage "". Any other Throwable leaves
     * the bean untouched.
     */
    private fun <T : AmsResponse> errorHandle(error: Throwable, responseBean: T): T {
        if (error is GCNetException) {
            responseBean.errorCode = error.code.toString()
            responseBean.errorMessage = error.message ?: ""
        }
        return responseBean
    }

    override suspend fun addSignUdid(req: UdidReq): AmsResponse {
        // runCatching catches any Throwable from serialization or the network call, so the caller
        // receives a response object instead of the exception.
        return runCatching {
            amsApi!!.addSignUdid(buildReqBody(req))
        }.getOrElse { error ->
            MiscHelperUtils.unwrapResultException(error)?.let { exception ->
                GCLog.e(
                    "BaseReqImpl",
                    "addSignUdid error: ${exception.message}"
                )
                // Runs only when MiscHelperUtils.unwrapResultException returns non-null; that
                // exception is both logged and passed to errorHandle.
                return errorHandle(exception, AmsResponse())
            }
            // Reached when the unwrap yields null: a default response with no error fields set is
            // returned, without logging.
            return AmsResponse()
        }
    }

    override suspend fun addSignUid(req: UidReq): AmsResponse {
        return runCatching {
            amsApi!!.addSignUid(buildReqBody(req))
        }.getOrElse { error ->
            MiscHelperUtils.unwrapResultException(error)?.let { exception ->
                GCLog.e(
                    "BaseReqImpl",
                    "addSignUid error: ${exception.message}"
                )
                return errorHandle(exception, AmsResponse())
            }
            return AmsResponse()
        }
    }

    /**
     * Same catch-and-default pattern as addSignUdid; only the endpoint and the response type
     * differ.
     */
    override suspend fun queryCountryAvailability(req: AccountServReq): QueryCountryAvailabilityResp {
        return runCatching {
            amsApi!!.queryCountryAvailability(buildReqBody(req))
        }.getOrElse { error ->
            MiscHelperUtils.unwrapResultException(error)?.let { exception ->
                GCLog.e(
                    "BaseReqImpl",
                    "queryCountryAvailability error: ${exception.message}"
                )
                return errorHandle(exception, QueryCountryAvailabilityResp())
            }
            return QueryCountryAvailabilityResp()
        }
    }

    override suspend fun queryPrivacyPolicyUrl(req: PrivacyPolicyReq): QueryPrivacyPolicyUrlResp {
        return runCatching {
            amsApi!!.queryPrivacyPolicyUrl(buildReqBody(req))
        }.getOrElse { error ->
            MiscHelperUtils.unwrapResultException(error)?.let { exception ->
                GCLog.e(
                    "BaseReqImpl",
                    "queryPrivacyPolicyUrl error: ${exception.message}"
                )
                return errorHandle(exception, QueryPrivacyPolicyUrlResp())
            }
            return QueryPrivacyPolicyUrlResp()
        }
    }

    override suspend fun querySignByUdid(req: UdidReq): QuerySignByUdidResp {
        return runCatching {
            amsApi!!.querySignByUdid(buildReqBody(req))
        }.getOrElse { error ->
            MiscHelperUtils.unwrapResultException(error)?.let { exception ->
                GCLog.e(
                    "BaseReqImpl",
                    "querySignByUdid error: ${exception.message}"
                )
                return errorHandle(exception, QuerySignByUdidResp())
            }
            return QuerySignByUdidResp()
        }
    }

    /**
     * Callers can tell a failure apart only by the error fields or by the default contents of the
     * returned object.
     */
    override suspend fun querySignByUid(req: UidReq): QuerySignByUidResp {
        return runCatching {
            amsApi!!.querySignByUid(buildReqBody(req))
        }.getOrElse { error ->
            MiscHelperUtils.unwrapResultException(error)?.let { exception ->
                GCLog.e(
                    "BaseReqImpl",
                    "querySignByUid error: ${exception.message}"
                )
                return errorHandle(exception, QuerySignByUidResp())
            }
            return QuerySignByUidResp()
        }
    }
}
