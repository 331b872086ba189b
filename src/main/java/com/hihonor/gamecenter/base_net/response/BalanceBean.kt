package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**金额和可用代金卷
 * @param amount String
 * @param bonusAmount String
 */
data class BalanceBean(
    @Expose
    @SerializedName("amount")
    var amount: String,
    @Expose
    @SerializedName("bonusAmount")
    var bonusAmount: String
)
