/*
 * Fetches the equity statement info through an IWelfare client created by NetRequestFactory.
 */
package com.hihonor.gamecenter.bu_welfare.card.repository

import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_welfare.IWelfare
import com.hihonor.gamecenter.base_net.response.WelfareEnjoyCardEquityStatementInfoResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

class EquityStatementRepository : BaseRepository() {
    /**
     * Suspends until the request finishes; the non-null assertion throws NullPointerException when
     * the service returns null, so callers never receive null.
     */
    suspend fun getWelfareEnjoyCardEquityStatementInfo(): WelfareEnjoyCardEquityStatementInfoResp =
        NetRequestFactory.create<IWelfare>()
            .getWelfareEnjoyCardEquityStatementInfo()!!
}
