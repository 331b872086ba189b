/*
 * Holds a rights description and gift list from JSON; userMonthlyCardStatus lacks @Expose, so a
 * Gson set to require it leaves 0.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Gift(
    @Expose
    @SerializedName("rightDesc")
    var rightDesc: String? = null,
    @Expose
    @SerializedName("giftList")
    var giftList: ArrayList<GiftListInfo>? = null,
    var userMonthlyCardStatus: Int = 0

) : Serializable
