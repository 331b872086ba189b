package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 福利未读数量对象
 */
data class WelfareUnReadCountBean(
    @Expose
    @SerializedName("giftCount")
    var giftCount: Int = 0, //礼包未读数量
    @Expose
    @SerializedName("couponCount")
    var couponCount: Int = 0, //优惠券未读数量
    @Expose
    @SerializedName("otherBenefitCount")
    var otherBenefitCount: Int = 0, //其他福利未读数量
    @Expose
    @SerializedName("unreadCount")
    var unreadCount: Int = 0 //未读总数
)
