/*
 * Adds a package name to the reservation fields of ReserveBaseInfoReq and fills those fields from
 * a ReserveExtraParamInfo.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.data.ReserveExtraParamInfo
import com.hihonor.gamecenter.base_net.router.netReserveProvider

/**
 * 按包名预约的请求参数基类
 */
open class ReserveAppByPkgNameReq:ReserveBaseInfoReq() {
    /**
     * Starts as an empty string and is non-null.
     */
    @Expose
    @SerializedName("packageName")
    var packageName = ""

    override fun toReserveParam(infoReq: ReserveExtraParamInfo) {
        // The tracking value goes through updateChannelInfo first; if netReserveProvider is null
        // or the call returns null, this becomes "" instead of null.
        trackingParameter = netReserveProvider?.updateChannelInfo(infoReq.trackingParameter) ?: ""
        extraTrackingParameter = infoReq.extraTrackingParameter
        secondTrackingParameter = infoReq.secondTrackingParameter
        secondExtraTrackingParameter = infoReq.secondExtraTrackingParameter
        // orderType and applyId are copied only when orderType is non-null; otherwise both keep
        // their current values.
        infoReq.orderType?.let {
            orderType = infoReq.orderType
            applyId = infoReq.applyId
        }
    }

}
