/*
 * Gson-mapped subtitle label with a type, subtype, material type and text. It is Serializable, and
 * its equality and hashing use all four fields, matching what a generated data-class equals would
 * give.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SubTextIconInfo(
    @Expose @SerializedName("type") var type: Int?,
    @Expose @SerializedName("subtype") var subtype: Int?,
    @Expose @SerializedName("materialType") var materialType: Int,
    @Expose @SerializedName("subText") var subText: String?
) : Serializable {
    companion object {
        const val TYPE_NONE = 0
        const val TYPE_ACTIVITY = 1
        const val TYPE_GIFT = 2
    }

    /**
     * A null type or subtype equals only another null, so a missing JSON value never matches 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubTextIconInfo) return false
        if (type != other.type) return false
        if (subtype != other.subtype) return false
        if (materialType != other.materialType) return false
        if (subText != other.subText) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0 and materialType is added as is, so type 1, subtype null, materialType
        // 2 and subText null hash to ((1*31+0)*31+2)*31 = 29853.
        var result = type?.hashCode() ?: 0
        result = 31 * result + (subtype?.hashCode() ?: 0)
        result = 31 * result + materialType
        result = 31 * result + (subText?.hashCode() ?: 0)
        return result
    }
}
