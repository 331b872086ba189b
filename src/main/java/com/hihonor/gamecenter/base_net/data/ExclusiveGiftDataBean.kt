/*
 * Carries a list of gift details from JSON together with a count; both may be null.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ExclusiveGiftDataBean(
    @Expose @SerializedName("giftDetails") var giftDetails: ArrayList<GiftInfoBean>?,
    @Expose @SerializedName("count") var count: Int?,
)
