/*
 * Gson request body extending BaseRequestInfo with a package name and an actId; either may be left
 * null.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

data class LiveLinkReq(
    @SerializedName("packageName") @Expose
    var packageName: String? = null,
    @SerializedName("actId") @Expose
    var actId: String? = null
) : BaseRequestInfo()
