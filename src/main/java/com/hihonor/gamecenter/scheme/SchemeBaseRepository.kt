/*
 * Fetches VIP-existence data for the scheme screens through a network request interface.
 */
package com.hihonor.gamecenter.scheme

import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_vip.IVip
import com.hihonor.gamecenter.base_net.response.VipExistDataResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

class SchemeBaseRepository : BaseRepository() {

    /**
     * Suspends and returns the raw response, which may be null.
     */
    suspend fun vipExist(): VipExistDataResp? = NetRequestFactory.create<IVip>().vipExist()

}
