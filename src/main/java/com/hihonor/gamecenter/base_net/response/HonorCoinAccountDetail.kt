/*
 * Carries a coin account's balance and optional promotion, bound to JSON keys by Gson annotations,
 * along with an unannotated show-add flag and titles.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HonorCoinAccountDetail(
    @SerializedName("balance")
    @Expose
    var balance : BalanceBean,
    @SerializedName("promotion")
    @Expose
    var promotion : PromotionBean?=null,
    var isShowAdd : Boolean = false,
    var title :String,
    var subTitle :String,
) {
}
