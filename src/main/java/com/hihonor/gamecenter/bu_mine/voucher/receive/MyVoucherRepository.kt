/*
 * Passes user-coupon list and available-coupon count requests straight to VipReqImpl.singleton and
 * hands back its responses as non-null values.
 */
package com.hihonor.gamecenter.bu_mine.voucher.receive

import com.hihonor.gamecenter.base_net.i_vip.VipReqImpl
import com.hihonor.gamecenter.base_net.request.CouponNumReq
import com.hihonor.gamecenter.base_net.request.CouponUserReq
import com.hihonor.gamecenter.base_net.response.CouponNumResp
import com.hihonor.gamecenter.base_net.response.CouponUserResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

/**
 * Nothing is cached here; every call goes to the IVip service.
 */
class MyVoucherRepository : BaseRepository() {

    /**
     * The !! turns a null service result into a NullPointerException, so callers see a thrown
     * exception, never a null response.
     */
    suspend fun couponUserQueryUserCouponsQry(couponScopeAppsReq: CouponUserReq): CouponUserResp {
        return VipReqImpl.singleton
            .couponUserQueryUserCouponsQry(couponScopeAppsReq)!!
    }

    /**
     * The same !! rule applies here; the request goes unchanged to
     * couponUserCountAvailableCouponsQry.
     */
    suspend fun getUserCouponCount(couponReq: CouponNumReq): CouponNumResp {
        return VipReqImpl.singleton.couponUserCountAvailableCouponsQry(couponReq)!!
    }

}
