/*
 * Wraps two suspend VIP coupon calls on the shared VipReqImpl singleton, one listing coupon
 * batches for a grade and one claiming coupons, force-unwrapping each nullable reply.
 */
package com.hihonor.gamecenter.bu_mine.voucher.list

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.i_vip.VipReqImpl
import com.hihonor.gamecenter.base_net.response.VipUserCouponResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

class VoucherListRepository : BaseRepository() {
    /**
     * couponType defaults to 1; a null reply throws NullPointerException.
     */
    suspend fun getVipUserQueryCouponBatchsByGradleQry(vipId: String, grade: String, couponType: Int = 1): VipUserCouponResp =
        VipReqImpl.singleton.vipUserQueryCouponBatchsByGradeQry(vipId, grade, couponType)!!

    /**
     * Arguments are passed on as given, with the same null handling.
     */
    suspend fun getVipUserObtainCoupon(vipId: String, receiveNum: Int, batchTag: String, udid: String, ip: String): BaseResponseInfo =
        VipReqImpl.singleton.vipUserObtainCoupon(vipId, receiveNum, batchTag, udid, ip)!!
}
