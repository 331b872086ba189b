/*
 * Sums up a user's coupon allowance from JSON: coupons claimable, claimed and capped, batch stock
 * left, the claim schedule, and two coupon lists.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson keeps these
 * defaults for keys missing from the JSON.
 */
data class ExclusiveCouponsInfo(
    //可领取的优惠券数量
    @Expose @SerializedName("totalToReceiveNum") var totalToReceiveNum: Int? = 0,
    //已领取的优惠券数量
    @Expose @SerializedName("totalReceiveNum") var totalReceiveNum: Int? = 0,
    //最多可领取的优惠券数量
    @Expose @SerializedName("totalLimitNum") var totalLimitNum: Int? = 0,
    //可领取的优惠券里，包含的优惠券批次剩余总张数
    @Expose @SerializedName("totalBatchLeftNum") var totalBatchLeftNum: Int? = 0,
    //领取周期
    @Expose @SerializedName("receiveCycle") var receiveCycle: Int = 1,
    //领取日
    @Expose @SerializedName("receiveDay") var receiveDay: Int = 1,
    //领取类型
    @Expose @SerializedName("receiveType") var receiveType: Int = 0,
    //优惠券信息列表
    @Expose @SerializedName("couponBatches") var couponBatches: ArrayList<VipUserCouponBean> = arrayListOf(),
    //已领取优惠券信息
    @Expose @SerializedName("receiveCouponsSimpleInfo") var receiveCouponsSimpleInfo: ArrayList<VipUserCouponBean> = arrayListOf()
)
