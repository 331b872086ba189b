package com.hihonor.gamecenter.bu_mine.reserve

import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_reserve.IReserve
import com.hihonor.gamecenter.bu_mine.base.MineBaseRepository

class MyReserveRep:MineBaseRepository() {
    /**
     * Each call asks the request factory for IReserve and passes queryType through unchanged.
     */
    suspend fun getMyReserve(queryType: Int) =
        NetRequestFactory.create<IReserve>().getMyReserve(queryType)

}
