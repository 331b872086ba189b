/*
 * Request body sending one integer version, which defaults to 0 when the caller does not set it.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

data class GameSpaceAccelSupportReq(
    @Expose
    @SerializedName(value = "version")
    var version: Int = 0
) : BaseRequestInfo()
