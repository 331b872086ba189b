/*
 * Fetches one page of card opening records through the IWelfare network interface and hands the
 * response wrapper to suspending callers.
 */
package com.hihonor.gamecenter.bu_welfare.card.repository

import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_welfare.IWelfare
import com.hihonor.gamecenter.base_net.response.OpeningRecordResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

class CardOpeningRecordRepository : BaseRepository() {
    /**
     * The !! throws a NullPointerException when the call returns null, so callers get an exception
     * rather than a null response.
     */
    suspend fun getOpeningRecordList(pageIndex: Int): CommonDataResponse<OpeningRecordResp> =
        NetRequestFactory.create<IWelfare>().getOpeningRecordList(pageIndex)!!
}
