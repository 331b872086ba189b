/*
 * Carries the welfare page's VIP data as Gson decodes it: the login state, the no-pay flag, the
 * VIP details and three lists of coupons, gifts and exclusive activities. Any of these lists stays
 * null when its key is missing.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 福利页VIP信息
 */
data class WelfareNewVipInfoBean(
    /**是否已登录 */
    @Expose
    @SerializedName("hasLogin")
    var hasLogin: Boolean = false,

    /**1：专区白拿人群*/
    @Expose
    @SerializedName("isNoPayUser")
    var isNoPayUser: Int? = 0,

    /**VIP基础信息*/
    @Expose
    @SerializedName("vipRes")
    var vipInfo: VipUserDetailInfo? = null,

    /**白拿专区VIP用户礼包卡券信息列表*/
    @Expose
    @SerializedName("couponBatchList")
    var couponBatchList: ArrayList<VipUserCouponBean>? = null,

    /**白拿专区VIP用户礼包兑换信息列表*/
    @Expose
    @SerializedName("giftInfoList")
    var giftList: ArrayList<GiftInfoBean>? = null,

    /**白拿专区VIP用户专属活动信息列表*/
    @Expose
    @SerializedName("exclusiveActivityList")
    var activityList: ArrayList<ExclusiveActivityBean>? = null

) : Serializable {
    /**
     * Returns true only when isNoPayUser is exactly 1. A null, 0 or any other value gives false.
     */
    fun isSnagUser(): Boolean {
        return isNoPayUser?.runCatching {
            this == 1
        }?.getOrElse { false } ?: false
    }
}
