/*
 * Sends the VIP, coupon, activity and account queries of the game center over a Retrofit service,
 * one suspend method per endpoint. Each method packs its arguments into a request object, passes
 * it through the inherited buildReqBody, and calls the matching VipApi method. On any Throwable it
 * returns an empty response of the expected type, handed first to netErrorHandle when the error
 * unwraps to non-null. The companion object builds the VipApi service and the single instance on
 * first use and reuses both afterwards, so callers need no setup call before the first request.
 */
package com.hihonor.gamecenter.base_net.i_vip

import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.core.BaseReqImpl
import com.hihonor.gamecenter.base_net.core.GcxhttpManager
import com.hihonor.gamecenter.base_net.core.ReqUrlHelper
import com.hihonor.gamecenter.base_net.data.GameUpdateBean
import com.hihonor.gamecenter.base_net.data.ProductScopeInfo
import com.hihonor.gamecenter.base_net.request.CouponDetailReq
import com.hihonor.gamecenter.base_net.request.CouponNumReq
import com.hihonor.gamecenter.base_net.request.CouponScopeAppsReq
import com.hihonor.gamecenter.base_net.request.CouponScopeGoodsReq
import com.hihonor.gamecenter.base_net.request.CouponUserReq
import com.hihonor.gamecenter.base_net.request.ExclusiveActivityReq
import com.hihonor.gamecenter.base_net.request.MineInfoReq
import com.hihonor.gamecenter.base_net.request.UidReq
import com.hihonor.gamecenter.base_net.request.VipConsumeReq
import com.hihonor.gamecenter.base_net.request.VipGradeAvailableReq
import com.hihonor.gamecenter.base_net.request.VipNetWorkAccelerateReq
import com.hihonor.gamecenter.base_net.request.VipUserAvailableReq
import com.hihonor.gamecenter.base_net.request.VipUserObtainCouponReq
import com.hihonor.gamecenter.base_net.response.AvaliableAppListResp
import com.hihonor.gamecenter.base_net.response.AvaliableGoodsListResp
import com.hihonor.gamecenter.base_net.response.ConsumeGrowResp
import com.hihonor.gamecenter.base_net.response.CouponDetailResp
import com.hihonor.gamecenter.base_net.response.CouponNumResp
import com.hihonor.gamecenter.base_net.response.CouponUserResp
import com.hihonor.gamecenter.base_net.response.ExclusiveActivityResp
import com.hihonor.gamecenter.base_net.response.HonorCoinAccountDetailResp
import com.hihonor.gamecenter.base_net.response.MineInfoResp
import com.hihonor.gamecenter.base_net.response.VIPMigrationInfoResp
import com.hihonor.gamecenter.base_net.response.VipExistDataResp
import com.hihonor.gamecenter.base_net.response.VipGetUserDetailResp
import com.hihonor.gamecenter.base_net.response.VipNetWorkAccelerateResp
import com.hihonor.gamecenter.base_net.response.VipUserCouponResp
import com.hihonor.gamecenter.base_net.utils.GameCenterDomain

import unnamed.MiscHelperUtils
import unnamed.NetworkLoggerHelper

/**
 * The constructor is private, so code outside the class can only reach an instance through the
 * companion's singleton property or singletonOf().
 */
class VipReqImpl private constructor() : BaseReqImpl(), IVip {

    companion object {
        /**
         * The property singleton already compiles to a JVM getter named getSingleton(), so this
         * function gets the JVM name singletonOf to avoid a clashing signature. Kotlin callers
         * still call getSingleton().
         */
        @JvmName("singletonOf") fun getSingleton() = singleton
        /**
         * Stays null until the first request calls getVipApi(). From then on it holds the one
         * Retrofit service that every method here shares.
         */
        private var vipApi: VipApi? = null
        /**
         * Filled by getVipReqImpl() on the first access to singleton. It is never reset.
         */
        private var vipReqImpl: VipReqImpl? = null

        /**
         * Each read goes through getVipReqImpl(), so the first read creates the instance and later
         * reads return the same object.
         */
        val singleton: VipReqImpl
            get() = getVipReqImpl()

        /**
         * Builds the service lazily with a check-then-assign. The first call pays for creating
         * Retrofit, and later calls only return the cached field.
         */
        private fun getVipApi(): VipApi {
            if (vipApi == null) {
                // Passes the GameCenterDomain and GcxhttpManager objects, plus the fixed arguments
                // shown, to the helper, then asks the resulting Retrofit for a VipApi
                // implementation.
                vipApi = NetworkLoggerHelper.createRetrofit(
                    GameCenterDomain,
                    GcxhttpManager,
                    30L,
                    false
                ).create(VipApi::class.java)
            }
            // The non-null assertion holds because the branch above assigns the field whenever it
            // was null.
            return vipApi!!
        }

        /**
         * Uses the same lazy check-then-assign pattern as getVipApi, here for the single
         * VipReqImpl.
         */
        private fun getVipReqImpl(): VipReqImpl {
            if (vipReqImpl == null) {
                vipReqImpl = VipReqImpl()
            }
            return vipReqImpl!!
        }

    }

    /**
     * All five arguments go into CouponScopeAppsReq unchanged. appList and appName may be null and
     * are passed through as they are.
     */
    override suspend fun couponScopeAppsPageQry(
        scopeInfo: ProductScopeInfo,
        pageIndex: Int,
        pageSize: Int,
        appList: List<GameUpdateBean>?,
        appName: String?,
    ): AvaliableAppListResp? {
        return try {
            getVipApi().CouponScopeAppsPageQry(
                buildReqBody(
                    CouponScopeAppsReq(
                        scopeInfo,
                        pageIndex,
                        pageSize,
                        appList,
                        appName
                    )
                )
            )
        } catch (e: Throwable) {
            // If unwrapResultException returns null, or netErrorHandle returns null, the elvis
            // falls back to a fresh AvaliableAppListResp. So this catch path never returns null,
            // and every method below ends the same way with its own response type.
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, AvaliableAppListResp()) }
                ?: AvaliableAppListResp()
        }
    }

    /**
     * Pages the goods in a coupon's scope for one subBizType. pageIndex and pageSize go into
     * CouponScopeGoodsReq without checks.
     */
    override suspend fun couponScopeGoodsPageQry(
        subBizType: String,
        pageIndex: Int,
        pageSize: Int,
    ): AvaliableGoodsListResp? {
        return try {
            getVipApi().CouponScopeGoodsPageQry(
                buildReqBody(
                    CouponScopeGoodsReq(
                        subBizType,
                        pageIndex,
                        pageSize
                    )
                )
            )
        } catch (e: Throwable) {
            // Handles errors the same way as couponScopeAppsPageQry, with an empty
            // AvaliableGoodsListResp as the default.
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, AvaliableGoodsListResp()) }
                ?: AvaliableGoodsListResp()
        }
    }

    /**
     * The request is built by the caller and only passes through buildReqBody here.
     */
    override suspend fun couponUserCountAvailableCouponsQry(couponReq: CouponNumReq): CouponNumResp? {
        return try {
            getVipApi().CouponUserCountAvailableCouponsQry(
                buildReqBody(
                    couponReq
                )
            )
        } catch (e: Throwable) {
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, CouponNumResp()) }
                ?: CouponNumResp()
        }
    }

    /**
     * Despite the parameter's name, it is a CouponUserReq, and it is sent as is.
     */
    override suspend fun couponUserQueryUserCouponsQry(couponScopeAppsReq: CouponUserReq): CouponUserResp? {
        return try {
            getVipApi().CouponUserQueryUserCouponsQry(
                buildReqBody(
                    couponScopeAppsReq
                )
            )
        } catch (e: Throwable) {
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, CouponUserResp()) }
                ?: CouponUserResp()
        }
    }

    /**
     * Wraps the single coupon number in CouponDetailReq. Nothing checks it for blank values before
     * sending.
     */
    override suspend fun getCouponDetail(couponNo: String): CouponDetailResp? {
        return try {
            getVipApi().getCouponDetail(buildReqBody(CouponDetailReq(couponNo)))
        } catch (e: Throwable) {
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, CouponDetailResp()) }
                ?: CouponDetailResp()
        }
    }

    /**
     * status and pageIndex go into ExclusiveActivityReq in that order.
     */
    override suspend fun getExclusiveActivityQry(
        status: Int,
        pageIndex: Int,
    ): ExclusiveActivityResp? {
        return try {
            getVipApi().getExclusiveActivityQry(
                buildReqBody(
                    ExclusiveActivityReq(
                        status,
                        pageIndex
                    )
                )
            )
        } catch (e: Throwable) {
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, ExclusiveActivityResp()) }
                ?: ExclusiveActivityResp()
        }
    }

    /**
     * notSupportTypes may be null. The request object is created before the try, so an exception
     * thrown while building it reaches the caller instead of the catch below.
     */
    override suspend fun mineInfo(notSupportTypes: MutableList<Int>?): MineInfoResp? {
        val mineInfoReq = MineInfoReq(notSupportTypes)
        return try {
            getVipApi().mineInfo(buildReqBody(mineInfoReq))
        } catch (e: Throwable) {
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, MineInfoResp()) }
                ?: MineInfoResp()
        }
    }

    /**
     * Sends the caller's UidReq unchanged to the coin account detail endpoint.
     */
    override suspend fun queryHonorCoinAccountDetail(req: UidReq): HonorCoinAccountDetailResp? {
        return try {
            getVipApi().queryHonorCoinAccountDetail(buildReqBody(req))
        } catch (e: Throwable) {
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, HonorCoinAccountDetailResp()) }
                ?: HonorCoinAccountDetailResp()
        }
    }

    /**
     * vipId, pageIndex and onlyGrow are packed into VipConsumeReq in that order.
     */
    override suspend fun queryUserConsumeGrowsQry(
        vipId: String,
        pageIndex: Int,
        onlyGrow: Int,
    ): ConsumeGrowResp? {
        return try {
            getVipApi().queryUserConsumeGrowsQry(
                buildReqBody(
                    VipConsumeReq(
                        vipId,
                        pageIndex,
                        onlyGrow
                    )
                )
            )
        } catch (e: Throwable) {
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, ConsumeGrowResp()) }
                ?: ConsumeGrowResp()
        }
    }

    /**
     * The body carries only what buildReqBody adds to a fresh BaseRequestInfo.
     */
    override suspend fun vipCustomerServiceMark(): BaseResponseInfo? {
        return try {
            getVipApi().vipCustomerServiceMark(
                buildReqBody(
                    BaseRequestInfo()
                )
            )
        } catch (e: Throwable) {
            // The fallback is a MineInfoResp, returned through the BaseResponseInfo return type.
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, MineInfoResp()) }
                ?: MineInfoResp()
        }
    }

    /**
     * Like vipCustomerServiceMark, it sends a BaseRequestInfo with no fields set here.
     */
    override suspend fun vipExist(): VipExistDataResp? {
        return try {
            getVipApi().vipExist(
                buildReqBody(
                    BaseRequestInfo()
                )
            )
        } catch (e: Throwable) {
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, VipExistDataResp()) }
                ?: VipExistDataResp()
        }
    }

    /**
     * The body is again an empty BaseRequestInfo, so the server gets only what buildReqBody adds.
     */
    override suspend fun vipGetUserDetailQry(): VipGetUserDetailResp? {
        return try {
            getVipApi().VipGetUserDetailQry(
                buildReqBody(
                    BaseRequestInfo()
                )
            )
        } catch (e: Throwable) {
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, VipGetUserDetailResp()) }
                ?: VipGetUserDetailResp()
        }
    }

    /**
     * This is the only method here that attaches terminal info to a plain BaseRequestInfo before
     * building the body.
     */
    override suspend fun vipParticipateStatus(): VIPMigrationInfoResp? {
        return try {
            val baseRequestInfo = BaseRequestInfo()
            // This runs inside the try, so a failure while generating the terminal info is
            // answered with an empty VIPMigrationInfoResp instead of an exception.
            baseRequestInfo.mReqWithTerminalInfo = ReqUrlHelper.generateTerminalInfo()
            getVipApi().vipParticipateStatus(
                buildReqBody(
                    baseRequestInfo
                )
            )
        } catch (e: Throwable) {
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, VIPMigrationInfoResp()) }
                ?: VIPMigrationInfoResp()
        }
    }

    /**
     * Sends vipId in VipUserAvailableReq. vipUserQueryCouponBatchsByTagsQry sends the same request
     * type to a different endpoint.
     */
    override suspend fun vipUserAvailableQuery(vipId: String): VipUserCouponResp? {
        return try {
            getVipApi().VipUserAvailableQuery(
                buildReqBody(
                    VipUserAvailableReq(
                        vipId
                    )
                )
            )
        } catch (e: Throwable) {
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, VipUserCouponResp()) }
                ?: VipUserCouponResp()
        }
    }

    /**
     * The grade is the only field in VipNetWorkAccelerateReq.
     */
    override suspend fun vipUserNetWorkAccelerateCardDetails(grade: Int): VipNetWorkAccelerateResp? {
        return try {
            getVipApi().vipUserNetWorkAccelerateCardDetails(
                buildReqBody(
                    VipNetWorkAccelerateReq(
                        grade
                    )
                )
            )
        } catch (e: Throwable) {
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, VipNetWorkAccelerateResp()) }
                ?: VipNetWorkAccelerateResp()
        }
    }

    /**
     * Claims coupons. The request holds the caller's five values plus device data gathered in the
     * apply block before the body is built.
     */
    override suspend fun vipUserObtainCoupon(
        vipId: String,
        receiveNum: Int,
        batchTag: String,
        udid: String,
        ip: String,
    ): BaseResponseInfo? {
        return try {
            val reqBody = VipUserObtainCouponReq(
                vipId,
                receiveNum,
                batchTag,
                udid,
                ip
            ).apply {
                // Both device fields come from inherited helpers and are set inside the try, so an
                // exception from either one falls through to the empty BaseResponseInfo.
                this.device = buildDeviceInfo()
                this.deviceInfo = getRiskSDKDeviceInfo()
            }
            getVipApi().VipUserObtainCouponCmdQry(
                buildReqBody(
                    reqBody
                )
            )
        } catch (e: Throwable) {
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, BaseResponseInfo()) }
                ?: BaseResponseInfo()
        }
    }

    /**
     * grade is a String here, unlike the Int grade in vipUserNetWorkAccelerateCardDetails. All
     * three values go into VipGradeAvailableReq.
     */
    override suspend fun vipUserQueryCouponBatchsByGradeQry(
        vipId: String,
        grade: String,
        couponType: Int,
    ): VipUserCouponResp? {
        return try {
            getVipApi().VipUserQueryCouponBatchsByGradeQry(
                buildReqBody(
                    VipGradeAvailableReq(
                        vipId,
                        grade,
                        couponType
                    )
                )
            )
        } catch (e: Throwable) {
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, VipUserCouponResp()) }
                ?: VipUserCouponResp()
        }
    }

    /**
     * Uses the same VipUserAvailableReq as vipUserAvailableQuery, but calls the tags batch
     * endpoint, and returns an empty VipUserCouponResp on failure.
     */
    override suspend fun vipUserQueryCouponBatchsByTagsQry(vipId: String): VipUserCouponResp? {
        return try {
            getVipApi().VipUserQueryCouponBatchsByTagsQry(
                buildReqBody(
                    VipUserAvailableReq(
                        vipId
                    )
                )
            )
        } catch (e: Throwable) {
            MiscHelperUtils.unwrapResultException(e)?.let { netErrorHandle(it, VipUserCouponResp()) }
                ?: VipUserCouponResp()
        }
    }
}
