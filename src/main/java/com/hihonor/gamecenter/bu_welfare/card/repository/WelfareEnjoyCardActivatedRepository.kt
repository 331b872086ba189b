/*
 * Performs the three requests of the welfare enjoy card activation page: page data for an app
 * list, activation info for a card type, and order creation for a product. Each call obtains the
 * IWelfare service from NetRequestFactory and asserts the result is non-null, so a missing
 * response surfaces as NullPointerException.
 */
package com.hihonor.gamecenter.bu_welfare.card.repository

import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.data.GameUpdateBean
import com.hihonor.gamecenter.base_net.i_welfare.IWelfare
import com.hihonor.gamecenter.base_net.request.WelfareEnjoyCardActivatedReq
import com.hihonor.gamecenter.base_net.request.WelfareEnjoyCardCreateOrderReq
import com.hihonor.gamecenter.base_net.response.WelfareEnjoyCardActivatedResp
import com.hihonor.gamecenter.base_net.response.WelfareEnjoyCardCreateOrderResp
import com.hihonor.gamecenter.base_net.response.WelfareEnjoyCardResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

/**
 *  福利大卡 开通页
 */
open class WelfareEnjoyCardActivatedRepository : BaseRepository() {

    /**
     * appList may be null and is forwarded unchanged.
     */
    suspend fun getWelfareEnjoyCardData(appList: List<GameUpdateBean>?): WelfareEnjoyCardResp =
        NetRequestFactory.create<IWelfare>().getWelfareEnjoyCardData(appList)!!

    /**
     * cardType is wrapped in a request body object rather than sent as a bare parameter.
     */
    suspend fun getWelfareEnjoyCardActivatedInfoV2(cardType: Int): WelfareEnjoyCardActivatedResp =
        NetRequestFactory.create<IWelfare>()
            .getWelfareEnjoyCardActivatedInfoV2(WelfareEnjoyCardActivatedReq(cardType))!!

    /**
     * productId is likewise wrapped in a request object before the order is created.
     */
    suspend fun welfareEnjoyCardCreateOrder(productId: String): WelfareEnjoyCardCreateOrderResp =
        NetRequestFactory.create<IWelfare>()
            .welfareEnjoyCardCreateOrder(WelfareEnjoyCardCreateOrderReq(productId))!!
}
