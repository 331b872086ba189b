/*
 * Builds a reservation lookup by name: orderContentList holds the entries to query, and
 * toReserveParam fills the inherited tracking fields from a ReserveExtraParamInfo.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.data.ReserveExtraParamInfo
import com.hihonor.gamecenter.base_net.router.netReserveProvider

/**
 * 按名称查询预约信息
 */
class HReserveInfoByNameReq : ReserveBaseInfoReq() {
    @Expose
    @SerializedName("orderContentList")
    var orderContentList: List<OrderContent>? = null
    override fun toReserveParam(infoReq: ReserveExtraParamInfo) {
        // When netReserveProvider is null, the Elvis fallback stores an empty string rather than
        // null.
        trackingParameter = netReserveProvider?.updateChannelInfo(infoReq.trackingParameter) ?: ""
        // Only the first value passes through the provider; these three are copied unchanged.
        extraTrackingParameter = infoReq.extraTrackingParameter
        secondTrackingParameter = infoReq.secondTrackingParameter
        secondExtraTrackingParameter = infoReq.secondExtraTrackingParameter
    }

    override fun toString(): String {
        return "HReserveInfoByNameReq(orderContentList=$orderContentList, trackingParameter=$trackingParameter)"
    }
}
