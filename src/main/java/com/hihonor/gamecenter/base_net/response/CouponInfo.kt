/*
 * Holds a coupon bundle returned by the server: the user's coupons, a list of game strings, a
 * rights description, and a total amount with its currency symbol.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.data.VipUserCouponBean
import java.io.Serializable

data class CouponInfo(

    @Expose
    @SerializedName("couponList")
    var couponList: List<VipUserCouponBean>? = null,
    @Expose
    @SerializedName("gameList")
    var gameList: List<String>? = null,
    @Expose
    @SerializedName("rightDesc")
    var rightDesc: String? = null,
    @Expose
    @SerializedName("totalAmount")
    var totalAmount: Int = 0,
    @Expose
    @SerializedName("currencySymbol")
    var currencySymbol: String = "", //货币符号
    var userMonthlyCardStatus: Int = 0

) : Serializable {
    override fun toString(): String {
        return "CouponInfo(couponList=$couponList, gameList=$gameList, rightDesc=$rightDesc, totalAmount=$totalAmount, currencySymbol=$currencySymbol, userMonthlyCardStatus=$userMonthlyCardStatus)"
    }
}
