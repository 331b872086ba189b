/*
 * Holds the gift, coupon and other-benefit counts from JSON and turns each count into display text
 * that hides counts that are not positive.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WelfareNumBean(
    @Expose
    @SerializedName("giftCount")
    var giftCount: Int = 0,

    @Expose
    @SerializedName("couponCount")
    var couponCount: Int = 0,

    @Expose
    @SerializedName("otherBenefitCount")
    var otherBenefitCount: Int = 0
) {

    /**
     * A positive count becomes its digits, so 3 gives "3". Zero or a negative value gives an empty
     * string. The other two methods below follow the same rule.
     */
    fun couponCountString(): String {
        return if (couponCount > 0) {
            couponCount.toString()
        } else {
            ""
        }
    }

    fun gifCountString(): String {
        return if (giftCount > 0) {
            giftCount.toString()
        } else {
            ""
        }
    }

    fun otherBenefitCountString(): String {
        return if (otherBenefitCount > 0) {
            otherBenefitCount.toString()
        } else {
            ""
        }
    }
}
