/*
 * Gift calls for the welfare screens: each method creates an IWelfare service through
 * NetRequestFactory and suspends on the matching request, returning the server's response as it
 * is. No state is kept between calls.
 */
package com.hihonor.gamecenter.bu_base.gift

import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_welfare.IWelfare
import com.hihonor.gamecenter.base_net.request.ClaimGiftReq
import com.hihonor.gamecenter.base_net.response.DirectGiftBaseResponse
import com.hihonor.gamecenter.base_net.response.GiftDetailResp
import com.hihonor.gamecenter.base_net.response.WelfareTakeGiftResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

/**
 * 礼包：区服角色列表、礼包详情、领取
 */
class GiftRepository : BaseRepository() {

    suspend fun getUserRoleListData(giftId: String, packageName: String): DirectGiftBaseResponse =
        NetRequestFactory.create<IWelfare>().getUserRoleListData(giftId, packageName)

    suspend fun getGiftDetailById(giftId: String): GiftDetailResp =
        NetRequestFactory.create<IWelfare>().getGiftDetailById(giftId)

    /**
     * The claim request is built by the caller and sent unchanged.
     */
    suspend fun takeGift(req: ClaimGiftReq): WelfareTakeGiftResp =
        NetRequestFactory.create<IWelfare>().takeGift(req)
}
