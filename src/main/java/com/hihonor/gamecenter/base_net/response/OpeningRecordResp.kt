/*
 * Holds a list of ProductComboBean records from the "list" key, with equality and hashing based on
 * that list alone.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of an instance also needs the list object and each ProductComboBean in it to
 * be serializable.
 */
data class OpeningRecordResp(
    @SerializedName("list")
    @Expose
    var list: List<ProductComboBean>? = null,
): Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpeningRecordResp) return false

        if (list != other.list) return false

        return true
    }

    override fun hashCode(): Int {
        return list?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "OpeningRecordResp(list=$list)"
    }


}
