/*
 * Data-class request that sends VIP ID, receive count, batch tag, device ID and IP address
 * together; every field is required with no defaults, and each is bound to an explicit JSON key.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

public data class VipUserObtainCouponReq(
    @Expose @SerializedName("vipId") var vipId: String,
    @Expose @SerializedName("receiveNum") var receiveNum: Int,
    @Expose @SerializedName("batchTag") var batchTag: String,
    @Expose @SerializedName("udid") var udid: String,
    @Expose @SerializedName("ip") var ip: String,
) : BaseRequestInfo() {}
