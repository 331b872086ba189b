/*
 * Models one non-exchange prize record read from JSON, with every field declared non-null and no
 * defaults, so each must be supplied on construction; it implements java.io.Serializable.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * summary：除了兑换类奖品之外的其他类型奖品
 */
data class MyOtherPrizeBean(
    @SerializedName("deliveryId")
    @Expose
    var deliveryId: String,
    @SerializedName("category")
    @Expose
    var category: Int,
    @SerializedName("categoryName")
    @Expose
    var categoryName: String,
    @SerializedName("prizeName")
    @Expose
    var prizeName: String,
    @SerializedName("prizeImg")
    @Expose
    var prizeImg: String,
    @SerializedName("beginTime")
    @Expose
    var beginTime: String,
    @SerializedName("endTime")
    @Expose
    var endTime: String,
    @SerializedName("prizeSecrets")
    @Expose
    var prizeSecrets: String,
    @SerializedName("receiveInfo")
    @Expose
    var receiveInfo: String,
    @SerializedName("addressDeadline")
    @Expose
    var addressDeadline: String,
    @SerializedName("prizeValue")
    @Expose
    var prizeValue: String
) : java.io.Serializable {
    /**
     * Codes for the category field; a category equal to neither 2 nor 9 has no named constant
     * here, so code checking these must handle other values.
     */
    companion object{
       const val REAL_PRIZE = 2 //实物奖

        const val TICKET_COUPON = 9 //优惠券
    }


}
