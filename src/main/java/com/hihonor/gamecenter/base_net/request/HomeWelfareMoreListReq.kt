/*
 * Sends one assId under the JSON key assId; it has no default, so callers must supply it.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

data class HomeWelfareMoreListReq(
    @Expose
    @SerializedName("assId")
    var assId: String
) : BaseRequestInfo()
