/*
 * Loads the user's other prizes page by page, and loads delivery address details for one prize.
 * Neither call caches anything.
 */
package com.hihonor.gamecenter.bu_welfare.otherprizes

import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.data.MyOtherPrizeBean
import com.hihonor.gamecenter.base_net.i_welfare.IWelfare
import com.hihonor.gamecenter.base_net.request.GetOtherPrizeAddressReq
import com.hihonor.gamecenter.base_net.request.GetOtherPrizesReq
import com.hihonor.gamecenter.base_net.response.MyOtherPrizeAddressResp
import com.hihonor.gamecenter.base_net.response.MyOtherPrizesResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

/**
 * 我的其他奖品：分页列表与收货地址
 */
class MyOtherPrizesRepository : BaseRepository() {

    /**
     * The page number and size are read from loadPageIndex and loadPageSize at call time. The
     * caller must set them before each call to get the intended page.
     */
    suspend fun getOtherPrizesList(): MyOtherPrizesResp =
        NetRequestFactory.create<IWelfare>().getMyOtherPrizesList(
            GetOtherPrizesReq(pageNum = loadPageIndex, pageSize = loadPageSize)
        )

    /**
     * Only deliveryId, beginTime and endTime of the bean are sent. Its other fields do not affect
     * the request.
     */
    suspend fun getPrizeAddressInfo(myOtherPrizeBean: MyOtherPrizeBean): MyOtherPrizeAddressResp =
        NetRequestFactory.create<IWelfare>().getPrizeAddressInfo(
            GetOtherPrizeAddressReq(
                deliveryId = myOtherPrizeBean.deliveryId,
                beginTime = myOtherPrizeBean.beginTime,
                endTime = myOtherPrizeBean.endTime
            )
        )
}
