/*
 * Holds one coupon grant record that Gson parses from JSON: a card type code, send and valid times
 * kept as raw strings, an integer amount, and the coupons issued with it.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.data.VipUserCouponBean
import java.io.Serializable

data class CouponRecord(
    @SerializedName("cardType")
    @Expose
    var cardType: Int = 0,
    @SerializedName("sendTime")
    @Expose
    var sendTime: String = "",
    @SerializedName("validTime")
    @Expose
    var validTime: String = "",
    @SerializedName("couponAmount")
    @Expose
    var couponAmount: Int = 0,
    @SerializedName("couponList")
    @Expose
    var couponList: List<VipUserCouponBean>? = null,
) : Serializable
