/*
 * Reads a response whose JSON data key fills trackingData, on top of the common BaseResponseInfo
 * fields.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

/**
 * Starts as a fresh ReserveParamResp, so it is not null when data is missing.
 */
open class QueryPushReserveParamResp(
   @SerializedName("data")
   @Expose
   var trackingData: ReserveParamResp = ReserveParamResp()

) : BaseResponseInfo()
