/*
 * Wraps two welfare API calls for the card auto-renew screen: reading the user's renewal detail
 * and cancelling the renewal service.
 */
package com.hihonor.gamecenter.bu_welfare.card.repository

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_welfare.IWelfare
import com.hihonor.gamecenter.base_net.response.CardAutoRenewDetailResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

class CardAutoRenewDetailRepository : BaseRepository() {

    /**
     * A null response from the service interface throws NullPointerException here instead of
     * reaching the caller; the cancel call below does the same.
     */
    suspend fun getUserAutoRenewDetail(): CommonDataResponse<CardAutoRenewDetailResp> =
        NetRequestFactory.create<IWelfare>().getUserAutoRenewDetail()!!

    suspend fun cancelAutoRenewService(): BaseResponseInfo =
        NetRequestFactory.create<IWelfare>().cancelAutoRenewService()!!
}
