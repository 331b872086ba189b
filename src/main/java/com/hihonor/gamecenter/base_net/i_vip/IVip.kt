/*
 * Declares the VIP, coupon and user-info network operations as suspend functions with typed
 * parameters, so callers pass ids, grades and paging values directly. Every result type is
 * nullable, so each caller has to handle a null response. A few operations take ready-made request
 * objects (UidReq, CouponNumReq, CouponUserReq), while the rest take plain scalar arguments.
 */
package com.hihonor.gamecenter.base_net.i_vip

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.GameUpdateBean
import com.hihonor.gamecenter.base_net.data.ProductScopeInfo
import com.hihonor.gamecenter.base_net.request.CouponNumReq
import com.hihonor.gamecenter.base_net.request.CouponUserReq
import com.hihonor.gamecenter.base_net.request.UidReq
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

/**
 * Every member is a suspend function, so it can only be called from a coroutine. No member has a
 * default argument, so every parameter must be supplied. Null is accepted only where the type
 * allows it: notSupportTypes in mineInfo, and appList and appName in couponScopeAppsPageQry.
 */
interface IVip {

    /**
     * Takes the device udid and ip along with the VIP id, batch tag and receive count. It returns
     * only the generic BaseResponseInfo, so the caller gets no typed coupon payload from this
     * call.
     */
    suspend fun vipUserObtainCoupon(
        vipId: String,
        receiveNum: Int,
        batchTag: String,
        udid: String,
        ip: String
    ): BaseResponseInfo?

    suspend fun vipUserQueryCouponBatchsByTagsQry(vipId: String): VipUserCouponResp?

    suspend fun vipUserQueryCouponBatchsByGradeQry(
        vipId: String,
        grade: String,
        couponType: Int
    ): VipUserCouponResp?

    suspend fun mineInfo(notSupportTypes: MutableList<Int>?): MineInfoResp?

    suspend fun queryUserConsumeGrowsQry(
        vipId: String,
        pageIndex: Int,
        onlyGrow: Int
    ): ConsumeGrowResp?

    suspend fun vipParticipateStatus(): VIPMigrationInfoResp?

    suspend fun vipUserNetWorkAccelerateCardDetails(grade: Int): VipNetWorkAccelerateResp?

    suspend fun getExclusiveActivityQry(status: Int, pageIndex: Int): ExclusiveActivityResp?

    suspend fun vipCustomerServiceMark(): BaseResponseInfo?

    suspend fun vipExist(): VipExistDataResp?

    suspend fun vipGetUserDetailQry(): VipGetUserDetailResp?

    suspend fun queryHonorCoinAccountDetail(req: UidReq): HonorCoinAccountDetailResp?

    suspend fun vipUserAvailableQuery(vipId: String): VipUserCouponResp?

    suspend fun getCouponDetail(couponNo: String): CouponDetailResp?

    suspend fun couponUserCountAvailableCouponsQry(couponReq: CouponNumReq): CouponNumResp?

    suspend fun couponUserQueryUserCouponsQry(couponScopeAppsReq: CouponUserReq): CouponUserResp?

    suspend fun couponScopeGoodsPageQry(
        subBizType: String,
        pageIndex: Int,
        pageSize: Int
    ): AvaliableGoodsListResp?

    suspend fun couponScopeAppsPageQry(
        scopeInfo: ProductScopeInfo,
        pageIndex: Int,
        pageSize: Int,
        appList: List<GameUpdateBean>?,
        appName: String?
    ): AvaliableAppListResp?

}
