/*
 * Holds one reservation entry (orderStatus, icon, name, trackingParameter) that Gson reads from
 * and writes to JSON under the same names. Any of the four fields may be null. equals compares
 * them one by one, and hashCode folds them with the factor 31, using 0 for each null field, so
 * equal beans hash equally.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 预约数据bean
 */
data class ReserveInfoDataBean(
    @Expose
    @SerializedName("orderStatus")
    var orderStatus: Int?,
    @Expose
    @SerializedName("icon")
    var icon: String?,
    @Expose
    @SerializedName("name")
    var name: String?,
    @Expose
    @SerializedName("trackingParameter")
    var trackingParameter: String? = null,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReserveInfoDataBean) return false

        if (orderStatus != other.orderStatus) return false
        if (icon != other.icon) return false
        if (name != other.name) return false
        if (trackingParameter != other.trackingParameter) return false

        return true
    }

    override fun hashCode(): Int {
        var result = orderStatus?.hashCode() ?: 0
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (trackingParameter?.hashCode() ?: 0)
        return result
    }
}
