/*
 * Gson-mapped result of a VIP coupon request, holding grade and index plus a code and msg pair,
 * with every field defaulted.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetVipCouponResultBean(
    @SerializedName("grade")
    var grade: Int = 0,

    @Expose
    @SerializedName("index")
    var index: Int = 0,

    @Expose
    @SerializedName("code")
    var code: Int = 0,

    @Expose
    @SerializedName("msg")
    var msg: String? = ""
)
