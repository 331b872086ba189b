/*
 * Wraps a Boolean "data" result, where null is kept apart from an explicit false.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

data class WearBadgeResp(
    @Expose
    @SerializedName("data")
    var data: Boolean? = null,
) : BaseResponseInfo()
