/*
 * Fetches a VIP user's consume-grow records by passing vipId, start and onlyGrow unchanged to the
 * shared VipReqImpl singleton.
 */
package com.hihonor.gamecenter.bu_mine.vip

import com.hihonor.gamecenter.base_net.i_vip.VipReqImpl
import com.hihonor.gamecenter.base_net.response.ConsumeGrowResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

class ExpensesRecordRepository : BaseRepository() {

    suspend fun getVipUserConsumeGrowsQry(vipId: String, start: Int, onlyGrow: Int): ConsumeGrowResp {
        // A null response throws NullPointerException to the caller instead of being returned.
        return VipReqImpl.singleton.queryUserConsumeGrowsQry(vipId, start, onlyGrow)!!
    }
}
