/*
 * Reservation response whose data JSON object becomes a Map from string keys to
 * ReserveInfoDataBean values.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.ReserveInfoDataBean

/**
 * Stays null when data is absent; an empty JSON object yields an empty map.
 */
class ReserveResp(
    @Expose @SerializedName("data")
    var data: Map<String, ReserveInfoDataBean>? = null
): BaseResponseInfo()
