/*
 * Declares the Retrofit endpoints for VIP, coupon, honor coin and user info, each sent as an HTTP
 * POST to a fixed path. Every method takes its whole request as a single nullable String body and
 * returns its response type as a nullable value. Any request fields must therefore already be
 * encoded into that string by the caller. Several method names differ from the matching IVip
 * operations only in the case of their first letter, so matching the two interfaces by name must
 * ignore case.
 */
package com.hihonor.gamecenter.base_net.i_vip

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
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
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit creates the implementation of this interface at runtime. Each path starts with a slash,
 * so it replaces any path segment of the base URL. For example, a base URL ending in /api/ still
 * sends these requests to /game/... on the same host, without the api segment.
 */
interface VipApi {
    @POST("/game/vip/v1/exclusiveActivity/list")
    suspend fun getExclusiveActivityQry(@Body body: String?): ExclusiveActivityResp?

    @POST("/game/vip/cs/v1/status/update")
    suspend fun vipCustomerServiceMark(@Body body: String?): ExclusiveActivityResp?

    @POST("/game/vip/coupon/v1/exist")
    suspend fun vipExist(@Body body: String?): VipExistDataResp?

    @POST("/game/vip/coupon/v1/user/detail")
    suspend fun VipGetUserDetailQry(@Body body: String?): VipGetUserDetailResp?

    @POST("/game/benefit/honorCoin/v1/account/detail")
    suspend fun queryHonorCoinAccountDetail(@Body body: String?): HonorCoinAccountDetailResp?

    @POST("/game/vip/coupon/v1/user/query/available/privilege/coupon/batches")
    suspend fun VipUserAvailableQuery(@Body body: String?): VipUserCouponResp?

    @POST("/game/benefit/user/coupon/queryCouponDetail")
    suspend fun getCouponDetail(@Body body: String?): CouponDetailResp?

    @POST("/game/vip/coupon/v1/user/query/receive/coupon")
    suspend fun VipUserObtainCouponCmdQry(@Body body: String?): BaseResponseInfo?

    @POST("/game/vip/coupon/v1/user/query/privilege/coupon/batches")
    suspend fun VipUserQueryCouponBatchsByTagsQry(@Body body: String?): VipUserCouponResp?

    @POST("/game/vip/coupon/v4/grade/coupon/batches")
    suspend fun VipUserQueryCouponBatchsByGradeQry(@Body body: String?): VipUserCouponResp?

    @POST("/game/userapi/v1/info")
    suspend fun mineInfo(@Body body: String?): MineInfoResp?

    @POST("/game/vip/coupon/v1/consume/record")
    suspend fun queryUserConsumeGrowsQry(@Body body: String?): ConsumeGrowResp?

    @POST("/game/vip/transfer/participateStatus")
    suspend fun vipParticipateStatus(@Body body: String?): VIPMigrationInfoResp?

    @POST("/game/vip/v1/networkAcceleration/detail")
    suspend fun vipUserNetWorkAccelerateCardDetails(@Body body: String?): VipNetWorkAccelerateResp?

    @POST("/game/vip/coupon/v1/available/coupons/count")
    suspend fun CouponUserCountAvailableCouponsQry(@Body body: String?): CouponNumResp?

    @POST("/game/vip/coupon/v1/query/user/coupon")
    suspend fun CouponUserQueryUserCouponsQry(@Body body: String?): CouponUserResp?

    @POST("/game/vip/coupon/v1/coupon/scope/goods/page")
    suspend fun CouponScopeGoodsPageQry(@Body body: String?): AvaliableGoodsListResp?

    @POST("/game/vip/coupon/v1/coupon/scope/apps/page")
    suspend fun CouponScopeAppsPageQry(@Body body: String?): AvaliableAppListResp?

}
