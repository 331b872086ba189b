/*
 * Response that wraps a list of ReserveOnlineAppInfoResp entries read from the JSON key
 * detailInfos.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

/**
 * The Kotlin property name differs from the JSON key, and the property stays null when detailInfos
 * is absent.
 */
data class ReserveOnlineAppInfoListResp(
    @Expose
    @SerializedName("detailInfos")
    var onlineAppInfoListResp :List<ReserveOnlineAppInfoResp>?=null
) : BaseResponseInfo()
