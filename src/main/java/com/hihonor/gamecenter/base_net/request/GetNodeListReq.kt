/*
 * Paged request body for a package's node list, with keys matching the field names.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * When the caller sets neither, start is sent as 0 and fixed as 15.
 */
data class GetNodeListReq(
    @Expose @SerializedName("packageName") var packageName: String? = null,
    @Expose @SerializedName("start") var start: Int = 0,
    @Expose @SerializedName("fixed") var fixed: Int = 15
) : BaseRequestInfo()
