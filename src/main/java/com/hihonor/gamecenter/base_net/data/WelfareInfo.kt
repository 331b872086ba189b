/*
 * Holds welfare counts that Gson reads from JSON. Each count defaults to 0 when its key is
 * missing.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WelfareInfo(
    @Expose
    @SerializedName("giftCount")
    var giftCount: Int = 0,

    @Expose
    @SerializedName("couponCount")
    var couponCount: Int = 0,

    @Expose
    @SerializedName("otherBenefitCount")
    var otherBenefitCount: Int = 0
)
