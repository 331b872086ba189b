/*
 * Holds one card offer as Gson reads it: renewal status, discount amount with its currency symbol,
 * end time, links, a first-purchase flag and the list of product combos. Because every constructor
 * parameter has a default, any key missing from the reply keeps that default. For example, an
 * absent firstBuy stays 0. Serializable lets the whole object, with its list, go through Java
 * serialization.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class WelfareEnjoyCardCombo(
    @Expose @SerializedName("userMonthlyCardStatus") val userMonthlyCardStatus:Int=1,/*0 不是自动续费，1是自动续费*/
    @Expose @SerializedName("totalDiscountAmount") var totalDiscountAmount:Int=0,/*折扣金额*/
    @Expose @SerializedName("currencySymbol") var currencySymbol:String="",/*货币符号*/
    @Expose @SerializedName("endTime") var endTime: String?=null,/*月卡到期时间第二个套餐时空*/
    @Expose @SerializedName("amsLink") var amsLink: String?=null,
    @Expose @SerializedName("subscriptionAmsLink") var subscriptionAmsLink: String?=null,
    @Expose @SerializedName("firstBuy") var firstBuy:Int=0,
    @Expose @SerializedName("productList") var productList:ArrayList<ProductComboBean>?=null,/*套餐列表*/
    @Expose @SerializedName("bookType") var bookType:Int=1,/*userMonthlyCardStatus是1是空字段 0是预购独占列表 其他新人独享*/
):Serializable{
    /**
     * 是否是新人价
     */
    fun isNewcomerDiscount():Boolean{
        // Only an exact value of 1 counts as newcomer pricing. The default 0 and every other
        // number return false.
        return firstBuy==1
    }
}
