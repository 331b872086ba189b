/*
 * Request body carrying one coupon status code, serialized under the key status.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * status has no default and cannot be null.
 */
data class CouponAvaCountReq(

    // 状态
    @Expose
    @SerializedName("status")
    var status: Int

) : BaseRequestInfo() {
    override fun toString(): String {
        return "CouponAvaCountReq(status=$status)"
    }
}
