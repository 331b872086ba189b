/*
 * Gson maps the JSON rights of an item into three coupon slots, a gift and two integer flags;
 * every field defaults to null or 0 when absent.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RightInfo(
    @SerializedName("discountCoupon")
    @Expose
    var discountCoupon: CouponInfo? = null,

    @SerializedName("gift")
    @Expose
    var gift: Gift? = null,

    @SerializedName("thresholdCoupon")
    @Expose
    var thresholdCoupon: CouponInfo? = null,

    @SerializedName("unconditionalCoupon")
    @Expose
    var unconditionalCoupon: CouponInfo? = null,

    @SerializedName("promptTagStatus")
    @Expose
    var promptTagStatus: Int = 0,
    @SerializedName("hasProduct")
    @Expose var hasProduct:Int=0
) : Serializable {

    /**
     * Any nonzero hasProduct counts as true, so 1 or -1 gives true and the default 0 gives false.
     */
    fun hasProduct(): Boolean {
        return hasProduct != 0
    }
}
