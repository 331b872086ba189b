/*
 * Groups a user's exclusive and level-up VIP coupon info, both null by default.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AllVipUserCouponBean(
    @SerializedName("exclusiveCouponsInfo") var exclusiveCouponsInfo: ExclusiveCouponsInfo? = null,
    @Expose @SerializedName("levelUpCouponsInfo") var levelUpCouponsInfo: LevelUpCouponsInfo? = null
)
