/*
 * Loads the paged coupon and gift record lists, one page per call, through the IWelfare service.
 */
package com.hihonor.gamecenter.bu_welfare.card.repository

import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_welfare.IWelfare
import com.hihonor.gamecenter.base_net.response.CouponRecordResp
import com.hihonor.gamecenter.base_net.response.GiftRecordResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

class ReleaseRecordRepository : BaseRepository() {

    /**
     * pageIndex is passed through as given; a null response throws NullPointerException.
     */
    suspend fun getCouponRecordInfo(pageIndex: Int): CouponRecordResp =
        NetRequestFactory.create<IWelfare>().getCouponRecordInfo(pageIndex)!!

    /**
     * Follows the same contract as the coupon call, for gift records.
     */
    suspend fun getGiftRecordInfo(pageIndex: Int): GiftRecordResp =
        NetRequestFactory.create<IWelfare>().getGiftRecordInfo(pageIndex)!!
}
