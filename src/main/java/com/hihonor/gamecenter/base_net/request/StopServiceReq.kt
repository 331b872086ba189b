/*
 * Gson request body that pairs an integer stopType, default 0, with a uuid string, and extends
 * BaseRequestInfo.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

data class StopServiceReq(
    @Expose
    @SerializedName("stopType")
    var stopType: Int = 0,
    @Expose
    @SerializedName("uuid")
    var uuid: String = ""
): BaseRequestInfo()
