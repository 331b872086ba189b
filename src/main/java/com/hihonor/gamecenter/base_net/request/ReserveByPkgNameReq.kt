package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * 按包名预约request
 * @property packageName String
 * @constructor
 */
data class ReserveByPkgNameReq(
    @Expose
    @SerializedName(value = "packageName")
    var packageName: String) : BaseRequestInfo() {

}
