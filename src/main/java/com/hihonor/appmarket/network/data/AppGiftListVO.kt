/*
 * Gson-mapped page of gift entries, with an offset that stays -1 when the key is absent.
 */
package com.hihonor.appmarket.network.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class AppGiftListVO : Serializable {
    @SerializedName("giftList")
    var giftList: List<GiftInfo>? = null

    @SerializedName("offset")
    var offset: Int = -1
}
