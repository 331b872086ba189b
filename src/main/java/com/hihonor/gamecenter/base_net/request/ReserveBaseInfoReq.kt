/*
 * Abstract base for reservation requests: shared JSON fields under Gson key names, plus a hook
 * that subclasses implement to fill them from a ReserveExtraParamInfo.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.data.ReserveExtraParamInfo

/**
 * 预约request基类
 */
abstract class ReserveBaseInfoReq:BaseRequestInfo() {
    /**
     * Null by default, which Gson's default settings leave out of the JSON.
     */
    @Expose
    @SerializedName(value = "orderType")
    var orderType: Int? = null

    /**
     * The tracking strings default to empty, so they are sent as empty values rather than dropped.
     */
    @Expose
    @SerializedName(value = "trackingParameter")
    var trackingParameter: String = ""

    @Expose
    @SerializedName(value = "extraTrackingParameter")
    var extraTrackingParameter: String = ""

    @Expose
    @SerializedName(value = "secondTrackingParameter")
    var secondTrackingParameter: String = ""

    @Expose
    @SerializedName(value = "secondExtraTrackingParameter")
    var secondExtraTrackingParameter: String = ""

    @Expose
    @SerializedName(value = "applyId")
    var applyId: String = ""

    abstract fun toReserveParam(infoReq: ReserveExtraParamInfo)
}
