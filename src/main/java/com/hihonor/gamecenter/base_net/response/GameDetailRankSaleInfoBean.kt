/*
 * Carries one entry of five optional values (order, saleDesc, type, subtype, imgUrl) mapped from
 * JSON keys of the same names. equals, hashCode and toString are written out by hand over exactly
 * those five fields.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GameDetailRankSaleInfoBean(
    @SerializedName("order") @Expose var order: Int? = null,
    @SerializedName("saleDesc") @Expose var saleDesc: String? = null,
    @SerializedName("type") @Expose var type: Int? = null,
    @SerializedName("subtype") @Expose var subtype: Int? = null,
    @SerializedName("imgUrl") @Expose var imgUrl: String? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameDetailRankSaleInfoBean) return false
        if (order != other.order) return false
        if (saleDesc != other.saleDesc) return false
        if (type != other.type) return false
        if (subtype != other.subtype) return false
        if (imgUrl != other.imgUrl) return false
        return true
    }

    /**
     * Mixes the five fields with multiplier 31, a null field adding 0, e.g. all-null gives 0.
     */
    override fun hashCode(): Int {
        var result = order?.hashCode() ?: 0
        result = 31 * result + (saleDesc?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (subtype?.hashCode() ?: 0)
        result = 31 * result + (imgUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GameDetailRankSaleInfoBean(order=$order, saleDesc=$saleDesc, type=$type, subtype=$subtype, imgUrl=$imgUrl)"
    }
}
