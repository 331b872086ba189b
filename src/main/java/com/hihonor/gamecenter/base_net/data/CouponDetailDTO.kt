package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 描述：优惠券明细
 */
data class CouponDetailDTO(
    @Expose
    @SerializedName("couponInfo")
    var couponInfo: VipUserCouponBean?,
)
