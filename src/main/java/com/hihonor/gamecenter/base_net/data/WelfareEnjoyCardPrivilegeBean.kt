package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 *@des 尊享卡详情-特权
 */
data class WelfareEnjoyCardPrivilegeBean(
    @Expose
    @SerializedName("unconditionalCoupon")
    var unconditionalCoupon: WelfareEnjoyCardPrivilegeCouponBean? = null,
    @Expose
    @SerializedName("thresholdCoupon")
    var thresholdCoupon: WelfareEnjoyCardPrivilegeCouponBean? = null,
    @Expose
    @SerializedName("discountCoupon")
    var discountCoupon: WelfareEnjoyCardPrivilegeCouponBean? = null,
    @Expose
    @SerializedName("gift")
    var gift: WelfareEnjoyCardPrivilegeGiftBean? = null
) : Serializable
