/*
 * Request body carrying one tInfo string, which has no default and must always be passed.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

data class ParticipateStatusReq(
    @Expose
    @SerializedName("tInfo")
    var tInfo: String
) : BaseRequestInfo()
