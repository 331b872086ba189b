/*
 * Holds monthly-card welfare data as a Gson-mapped, Serializable value: each property is read from
 * the JSON key named in its @SerializedName, and @Expose keeps it for Gson builders that skip
 * unannotated fields. Status, discount and count values arrive as integer codes, and the two
 * helpers turn the bookType and activeBefore codes into booleans so callers need not compare raw
 * numbers. Only the two product lists and the pending-card list are var, so they can be replaced
 * after parsing.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.response.ProductComboBean
import java.io.Serializable

data class WelfareEnjoyCardDataBean(
    @Expose
    @SerializedName("userMonthlyCardStatus")
    val userMonthlyCardStatus: Int,
    @Expose
    @SerializedName("currencySymbol")
    val currencySymbol: String? = "",
    @Expose
    @SerializedName("bookType")
    val bookType: Int = 1,
    @Expose
    @SerializedName("endTime")
    val endTime: String? = null,
    @Expose
    @SerializedName("startTime")
    val startTime: String? = null,
    @Expose
    @SerializedName("activeBefore")
    val activeBefore: Int = 1,
    @Expose
    @SerializedName("activeOrdinaryDiscount")
    val activeOrdinaryDiscount: Int,
    @Expose
    @SerializedName("activeAdvancedDiscount")
    val activeAdvancedDiscount: Int,
    @Expose
    @SerializedName("upgradeDiscount")
    val upgradeDiscount: Int,
    @Expose
    @SerializedName("unconditionalCoupon")
    val unconditionalCoupon: Int,
    @Expose
    @SerializedName("invalidPop")
    val invalidPop: Int,
    @Expose
    @SerializedName("ordinarRight")
    val ordinarRight: WelfareEnjoyCardPrivilegeBean? = null,
    @Expose
    @SerializedName("advancedRight")
    val advancedRight: WelfareEnjoyCardPrivilegeBean? = null,
    @Expose
    @SerializedName("totalDays")
    val totalDays: Int = 0,
    @Expose
    @SerializedName("totalDiscount")
    val totalDiscount: Int = 0,
    @Expose
    @SerializedName("amsLink")
    val amsLink: String? = null,
    @Expose
    @SerializedName("subscriptionAmsLink")
    val subscriptionAmsLink: String? = null,
    @Expose
    @SerializedName("ordinaryProductList")
    var ordinaryProductList: ArrayList<ProductComboBean>? = null,
    @Expose
    @SerializedName("advancedProductList")
    var advancedProductList: ArrayList<ProductComboBean>? = null,
    @Expose
    @SerializedName("toBeEffectiveMcard")
    var toBeEffectiveMcard:ArrayList<ToBeEffectiveMcard>?=null
) : Serializable {

    // Only the value 1 gives true, so the default of 1 makes an instance built in code without
    // this argument report true, while 0 or any other code gives false.
    fun isActiveBefore(): Boolean {
        return activeBefore == 1
    }

    // Only bookType 2 gives true, so the default bookType of 1 gives false.
    fun isContinuousRenewal(): Boolean {
        return bookType == 2
    }
}
