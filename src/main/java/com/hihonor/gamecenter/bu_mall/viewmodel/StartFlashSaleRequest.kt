/*
 * Builds a flash-sale start request for one product and schedule and sends it through the mall
 * request singleton, suspending until the response returns.
 */
package com.hihonor.gamecenter.bu_mall.viewmodel

import com.hihonor.gamecenter.base_net.cache.NetCacheParam
import com.hihonor.gamecenter.base_net.i_mall.IMall
import com.hihonor.gamecenter.base_net.i_mall.MallReqImpl
import com.hihonor.gamecenter.base_net.request.StartFlashSaleReq
import com.hihonor.gamecenter.base_net.response.StartFlashSaleResp
import com.hihonor.gamecenter.bu_base.uitls.PayRiskControlHelper

suspend fun requestStartFlashSale(
    cache: NetCacheParam?,
    productId: Long,
    scheduleId: Long,
): StartFlashSaleResp {
    return (MallReqImpl.getSingleton() as IMall).startFlashSale(with(StartFlashSaleReq()) {
        // Risk-control base values go in first, so nothing set there can overwrite the product and
        // schedule ids assigned next.
        PayRiskControlHelper.setBaseValue(this)
        this.productId = productId
        this.scheduleId = scheduleId
        // The with block returns this filled request as the call's argument.
        this
    })
}
