/*
 * Gson-mapped record holding what one VIP list item shows: a type, header beans, privilege and
 * coupon lists, right types, a rank and two texts. Every field has a default, so a bean can be
 * built with only the fields a given item needs.
 */
package com.hihonor.gamecenter.bu_mine.vip.util

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.data.VipUserCouponBean
import com.hihonor.gamecenter.bu_base.vip.BaseRank
import com.hihonor.gamecenter.bu_mine.bean.VipHeaderBean

/**
 * type defaults to -1, and isCN is nullable with a false default, so readers must handle null as
 * well as false.
 */
data class VipDataBean(
    @Expose
    @SerializedName("assName")
    var assName: String? = null,
    @Expose
    @SerializedName("type")
    var type: Int = -1,
    @Expose
    @SerializedName("headerList")
    var headerList: MutableList<VipHeaderBean>? = null,
    @Expose
    @SerializedName("mPrivilegesList")
    var mPrivilegesList: List<PrivilegeBean>? = null,
    @Expose
    @SerializedName("mGradeCouponList")
    var mGradeCouponList: List<VipUserCouponBean>? = null,
    @Expose
    @SerializedName("mUpgradeCouponList")
    var mUpgradeCouponList: List<VipUserCouponBean>? = null,
    @Expose
    @SerializedName("mRightTypes")
    var mRightTypes: List<String>? = null,
    @Expose
    @SerializedName("mRank")
    var mRank: BaseRank? = null,
    @Expose
    @SerializedName("isCN")
    var isCN: Boolean? = false,
    @Expose
    @SerializedName("emptyText")
    var emptyText: String = "",
    @Expose
    @SerializedName("topText")
    var topText: String = ""
)
