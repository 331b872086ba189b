/*
 * Request body carrying one coupon number, serialized under the key couponNo.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * couponNo has no default, so it must be passed, though null is allowed.
 */
data class CouponDetailReq(

    // 优惠券编号
    @Expose
    @SerializedName("couponNo")
    var couponNo: String?

) : BaseRequestInfo() {
    override fun toString(): String {
        return "CouponDetailReq(couponNo=$couponNo)"
    }
}
