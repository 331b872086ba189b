/*
 * Request carrying package names under the JSON key packageNames; Gson's default settings omit the
 * default null list.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

data class ReserveOnlineAppByPkgNameReq(
    @Expose
    @SerializedName(value = "packageNames")
    var pNames: List<String>? = null) : BaseRequestInfo()
