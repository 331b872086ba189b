/*
 * Data-class request keyed by VIP ID, with a boolean flag serialized as "canNext".
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * Omitting canNext sends false, so callers must pass true explicitly to set it.
 */
public data class VipUserAvailableReq(
    @Expose @SerializedName("vipId") var vipId: String,
    @Expose @SerializedName("canNext") var canNext: Boolean = false,
) : BaseRequestInfo() {}
