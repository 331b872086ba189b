/*
 * Fetches one page of exclusive activities for a given status from the shared VipReqImpl
 * singleton.
 */
package com.hihonor.gamecenter.bu_mine.vip.activity

import com.hihonor.gamecenter.base_net.i_vip.VipReqImpl
import com.hihonor.gamecenter.base_net.response.ExclusiveActivityResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

class ExclusiveActivityListRepository : BaseRepository() {
    suspend fun getCouponUserQueryUserCouponsQry(
        status: Int,
        pageIndex: Int
    ): ExclusiveActivityResp {
        // The !! makes a null response throw NullPointerException rather than return.
        return VipReqImpl.singleton.getExclusiveActivityQry(status, pageIndex)!!
    }
}
