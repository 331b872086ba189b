/*
 * Gson-mapped Serializable holder of VIP welfare data: coupon records, VIP user details and the
 * login flag.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * vipInfo and hasLogin have no defaults, so callers must pass them when constructing.
 */
data class WelfareVipInfoBean(
    @Expose
    @SerializedName("coupons")
    var coupons: ArrayList<VipUserCouponBean>? = null,  //优惠券记录
    @Expose
    @SerializedName("vipInfo")
    var vipInfo: VipUserDetailInfo?,  //vip用户信息
    @Expose
    @SerializedName("hasLogin")
    var hasLogin: Boolean    //是否登录状态
) : Serializable
