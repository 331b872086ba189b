/*
 * Each suspend method makes a service through NetRequestFactory per call and returns the response.
 * The repository holds no state between calls.
 */
package com.hihonor.gamecenter.bu_welfare.main

import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_vip.IVip
import com.hihonor.gamecenter.base_net.i_welfare.IWelfare
import com.hihonor.gamecenter.base_net.request.CouponNumReq
import com.hihonor.gamecenter.base_net.response.CouponNumResp
import com.hihonor.gamecenter.base_net.response.MyPointsMallResp
import com.hihonor.gamecenter.base_net.response.WelfareNumByUserResp
import com.hihonor.gamecenter.base_net.response.WelfareUnReadCountResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

/**
 * 我的福利：未读数、积分商城链接、可用券数、礼包数
 */
class MyWelfareRepository : BaseRepository() {

    suspend fun getUserUnreadWelfareCount(): WelfareUnReadCountResp =
        NetRequestFactory.create<IWelfare>().getUserUnreadWelfareCount()

    /**
     * This call alone returns its payload wrapped in CommonDataResponse.
     */
    suspend fun getMyMallLink(): CommonDataResponse<MyPointsMallResp> =
        NetRequestFactory.create<IWelfare>().getMyMallLink()

    /**
     * This is the only call that goes to IVip and the only one with a fallback. A null reply
     * becomes an empty CouponNumResp.
     */
    suspend fun getUserCouponCount(couponNumReq: CouponNumReq): CouponNumResp =
        NetRequestFactory.create<IVip>().couponUserCountAvailableCouponsQry(couponNumReq) ?: CouponNumResp()

    suspend fun getUserGiftInfo(): WelfareNumByUserResp =
        NetRequestFactory.create<IWelfare>().getUserWelfareNumInfo()
}
