/*
 * Holds the list of gift details that Gson reads from the giftDetail JSON field.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReceivedGiftBean(
    @SerializedName("giftDetail")
    @Expose
    var giftDetail: List<GiftInfoBean>
)
