/*
 * Data-class request with a single integer grade, serialized under the explicit JSON key "grade"
 * through @SerializedName.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

public data class VipNetWorkAccelerateReq(
    @Expose @SerializedName("grade") var grade: Int,
) : BaseRequestInfo() {}
