/*
 * Serializable model pairing a selling-point display object with the positions where it applies.
 * effectPosition has no @Expose or @SerializedName, so it keeps 0 unless assigned or matched by
 * name.
 */
package com.hihonor.appmarket.network.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class SpecialSellingPointInfo : Serializable {
    /**
     * 卖点位置
     */
    var effectPosition: Int = 0

    @Expose
    @SerializedName(value = "specialSellingPointVO")
    var specialSellingPointVO: SpecialSellingPointVO? = null

    @Expose
    @SerializedName(value = "effectPositionList")
    var effectPositionList: List<Int>? = null
}
