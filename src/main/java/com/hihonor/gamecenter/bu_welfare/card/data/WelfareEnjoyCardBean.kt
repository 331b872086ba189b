/*
 * Describes one card entry that Gson reads from JSON. It holds a type code, optional card details,
 * coupon information, a gift list, product combos and a list of cards still waiting to take
 * effect. It also keeps a local index that records which product button is selected by default.
 */
package com.hihonor.gamecenter.bu_welfare.card.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.data.ToBeEffectiveMcard
import com.hihonor.gamecenter.base_net.data.WelfareEnjoyCardPrivilegeCouponBean
import com.hihonor.gamecenter.base_net.response.GiftListInfo
import com.hihonor.gamecenter.base_net.response.ProductComboBean

import java.io.Serializable

data class WelfareEnjoyCardBean(

    @Expose
    @SerializedName("assName")
    var assName: String? = null,
    @Expose
    @SerializedName("privilegeIndex")
    var privilegeIndex: Int = 0,
    @Expose
    @SerializedName("type")
    var type: Int = -1,
    @Expose
    @SerializedName("cardInfoType")
    var cardInfoType: Int = 1,
    @Expose
    @SerializedName("cardInfoBean")
    var cardInfoBean: WelfareEnjoyCardInfoBean? = null,
    @Expose
    @SerializedName("couponType")
    var couponType: Int = 0,
    @Expose
    @SerializedName("couponInfo")
    var couponInfo: WelfareEnjoyCardPrivilegeCouponBean? = null,
    @Expose
    @SerializedName("giftList")
    var giftList: List<GiftListInfo>? = null,
    @Expose
    @SerializedName("productList")
    var productList: ArrayList<ProductComboBean>? = null,
    @Expose
    @SerializedName("toBeEffectiveMcard")
    var toBeEffectiveMcard:ArrayList<ToBeEffectiveMcard>? = null,

    //默认选择的权益按钮
    var productDefaultSelectedIndex: Int = 0
) : Serializable
