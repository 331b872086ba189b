/*
 * Gift list entry that Gson fills from the giftContent, giftIcon, giftId and giftName JSON keys,
 * left null when a key is absent; Serializable so it can be passed whole.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GiftListInfo (

        /* 真实体验礼包内容 */
        @Expose
        @SerializedName("giftContent")
        var giftContent : ArrayList<GiftContent>? = null,

        /* 礼包图标 */
        @Expose
        @SerializedName("giftIcon")
        var giftIcon : String? = null,

        /* giftId */
        @Expose
        @SerializedName("giftId")
        var giftId : String? = null,

        /* 真实体验礼包名称 */
        @Expose
        @SerializedName("giftName")
        var giftName : String? = null,

        ) : java.io.Serializable {

    /**
     * Two instances are equal only when all four properties match; giftContent lists compare
     * element by element in order, and two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GiftListInfo) return false

        if (giftContent != other.giftContent) return false
        if (giftIcon != other.giftIcon) return false
        if (giftId != other.giftId) return false
        if (giftName != other.giftName) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null property adds 0, folded with the 31 multiplier; e.g. with only giftName = "a"
        // set the result is 97.
        var result = giftContent?.hashCode() ?: 0
        result = 31 * result + (giftIcon?.hashCode() ?: 0)
        result = 31 * result + (giftId?.hashCode() ?: 0)
        result = 31 * result + (giftName?.hashCode() ?: 0)
        return result
    }

}
