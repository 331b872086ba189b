/*
 * Gson-mapped pair of a gift's detail and a VIP grade; both are nullable and have no defaults.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GiftDetailBean(
    @Expose
    @SerializedName("giftDetail")
    var giftDetail: GiftInfoBean?,

    @Expose
    @SerializedName("vipGrade")
    var vipGrade: Int?
)
