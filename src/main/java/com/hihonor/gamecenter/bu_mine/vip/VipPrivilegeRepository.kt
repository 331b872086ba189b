/*
 * Calls the VIP endpoints through VipReqImpl.singleton to read the user's detail, claim coupons
 * and look up coupon batches by grade. Each of the three methods turns a null reply into a
 * default-constructed response. Callers therefore never get null and must tell an empty object
 * from real data by its fields.
 */
package com.hihonor.gamecenter.bu_mine.vip

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.i_vip.VipReqImpl
import com.hihonor.gamecenter.base_net.response.VipGetUserDetailResp
import com.hihonor.gamecenter.base_net.response.VipUserCouponResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

/**
 * 会员权益数据仓库
 */
class VipPrivilegeRepository : BaseRepository() {

    suspend fun getUserVipDetailInfo(): VipGetUserDetailResp =
        VipReqImpl.singleton.vipGetUserDetailQry() ?: VipGetUserDetailResp()

    /**
     * All five arguments go to vipUserObtainCoupon in the same order, with no checks.
     */
    suspend fun getVipUserReceiveCouponCmdInfo(
        vipId: String,
        receiveNum: Int,
        batchTag: String,
        udid: String,
        ip: String
    ): BaseResponseInfo =
        VipReqImpl.singleton.vipUserObtainCoupon(vipId, receiveNum, batchTag, udid, ip) ?: BaseResponseInfo()

    suspend fun getVipUserQueryCouponBatchsByGradleQry(vipId: String, grade: String, couponType: Int): VipUserCouponResp =
        VipReqImpl.singleton.vipUserQueryCouponBatchsByGradeQry(vipId, grade, couponType) ?: VipUserCouponResp()
}
