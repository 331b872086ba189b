/*
 * Holds one coupon privilege of the card detail, filled from JSON through the Gson annotations,
 * and sums how many coupons its coupon list carries.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 *@des 尊享卡详情-特权（无条件优惠券，满减优惠券，限时折扣券）
 */
open class WelfareEnjoyCardPrivilegeCouponBean(
    @Expose
    @SerializedName("currencySymbol")
    val currencySymbol: String? = null,
    @Expose
    @SerializedName("gameList")
    val gameList: List<String>? = null,
    @Expose
    @SerializedName("totalAmount")
    var totalAmount: Int = 0,
    @Expose
    @SerializedName("couponList")
    var couponList: List<VipUserCouponBean>? = null,
    @Expose
    @SerializedName("couponType")
    var couponType: Int = 0,
    @Expose
    @SerializedName("couponCount")
    var couponCount: Int = 0
) : Serializable {
    /**
     * Adds up batchReceiveCounter over couponList, counting a null counter as 0. A null or empty
     * list gives 0; counters 2, null and 3 give 5.
     */
    fun getListCouponCount(): Int {
        var mCount = 0
        couponList?.forEach {
            mCount += it.batchReceiveCounter ?: 0
        }
        return mCount
    }
}
