/*
 * Paged request keyed by vipId, serialized by Gson under the annotated keys.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * All three fields are required at construction, and none accepts null.
 */
data class VipConsumeReq(
    @SerializedName("vipId")
    @Expose
    var vipId: String,

    @SerializedName("pageIndex")
    @Expose
    var pageIndex: Int,

    @SerializedName("onlyGrow")
    @Expose
    var onlyGrow: Int
) : BaseRequestInfo()
