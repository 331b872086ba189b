/*
 * Carries the auto-renew subscription detail for a card, as Gson reads it from a JSON response,
 * with the products on offer.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Numbers default to 0, times to empty strings and productList to an empty ArrayList, so keys
 * missing from the JSON keep these defaults.
 */
data class CardAutoRenewDetailResp(
    @Expose @SerializedName("subStatus")
    var subStatus: Int = 0,
    @Expose @SerializedName("cardType")
    var cardType: Int = 0,
    @Expose @SerializedName("subPeriod")
    var subPeriod: Int = 0,
    @Expose @SerializedName("bookTime")
    var bookTime: String = "", //开通时间
    @Expose @SerializedName("endDate")
    var endDate: String = "", //到期时间
    @Expose @SerializedName("nextPrice")
    var nextPrice: Int = 0,
    @Expose @SerializedName("nextExecuteTime")
    var nextExecuteTime: String = "", //下一次续费时间
    @Expose @SerializedName("productList")
    var productList: ArrayList<ProductComboBean> = ArrayList()
)
