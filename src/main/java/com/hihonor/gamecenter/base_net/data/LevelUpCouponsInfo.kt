/*
 * Holds level-up coupon totals and two coupon lists, which Gson maps from JSON keys of the same
 * names. It is Serializable, so it can be written with Java serialization.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The counts default to 0 and both lists default to empty ArrayLists of VipUserCouponBean. A
 * response that leaves out a key therefore gives zero or an empty list instead of null.
 */
data class LevelUpCouponsInfo(
    @SerializedName("totalToReceiveNum") @Expose
    var totalToReceiveNum: Int? = 0,
    @SerializedName("totalReceiveNum") @Expose
    var totalReceiveNum: Int? = 0,
    @SerializedName("totalLimitNum") @Expose
    var totalLimitNum: Int? = 0,
    @SerializedName("totalBatchLeftNum") @Expose
    var totalBatchLeftNum: Int? = 0,
    @SerializedName("couponBatches") @Expose
    var couponBatches: ArrayList<VipUserCouponBean> = ArrayList(),
    @SerializedName("receiveCouponsSimpleInfo") @Expose
    var receiveCouponsSimpleInfo: ArrayList<VipUserCouponBean> = ArrayList()
) : Serializable
