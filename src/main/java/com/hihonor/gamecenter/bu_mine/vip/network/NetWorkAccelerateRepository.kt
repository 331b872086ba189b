/*
 * Passes a VIP grade straight to the shared VipReqImpl singleton to fetch that grade's
 * network-accelerate card details.
 */
package com.hihonor.gamecenter.bu_mine.vip.network

import com.hihonor.gamecenter.base_net.i_vip.VipReqImpl
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

class NetWorkAccelerateRepository : BaseRepository() {
    suspend fun getVipUserNetWorkAccelerateCardDetails(grade: Int) =
        VipReqImpl.singleton.vipUserNetWorkAccelerateCardDetails(grade)
}
