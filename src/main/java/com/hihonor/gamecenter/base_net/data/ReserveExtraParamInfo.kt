/*
 * Carries the pass-through parameters of a reservation, which Gson reads and writes under the same
 * JSON names, and is Serializable so the whole object can be handed on. handleTrackingParameter
 * writes the item position into trackingParameter in place and returns the same object. equals and
 * hashCode cover all six fields.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 预约相关的透传参数
 */
data class ReserveExtraParamInfo(
    @Expose
    @SerializedName("trackingParameter")
    var trackingParameter: String = "",
    @Expose
    @SerializedName("extraTrackingParameter")
    var extraTrackingParameter: String = "",
    @Expose
    @SerializedName("secondTrackingParameter")
    var secondTrackingParameter: String = "",
    @Expose
    @SerializedName("secondExtraTrackingParameter")
    var secondExtraTrackingParameter: String = "",
    @Expose
    @SerializedName("applyId")
    var applyId: String = "",
    @Expose
    @SerializedName("orderType")
    var orderType: Int? = null,
) : Serializable {

    // 处理带占位符的透传字段
    fun handleTrackingParameter(itemPos: Int): ReserveExtraParamInfo {
        // Every occurrence of PLACEHOLDER is replaced, e.g. "a_%s_b" with itemPos 3 becomes
        // "a_3_b". The other three tracking fields are left as they are, and a second call finds
        // no placeholder and changes nothing.
        if (trackingParameter.contains(PLACEHOLDER)) {
            trackingParameter = trackingParameter.replace(PLACEHOLDER, itemPos.toString())
        }

        // Returns this instance rather than a copy, so the caller's object is changed; its
        // hashCode changes too, which matters if it already sits in a hash-based set or map.
        return this
    }

    companion object {
        /**
         * It is a var read on each call, so reassigning it changes the placeholder for every later
         * call.
         */
        var PLACEHOLDER = "%s"

        const val RESERVE_TYPE_1 = 1
        const val RESERVE_TYPE_2 = 2
        const val RESERVE_TYPE_3 = 3
        const val RESERVE_TYPE_4 = 4
        const val RESERVE_FAKE_TYPE_EVENT_6 = 6
        const val RESERVE_DOWNLOAD = 7
        const val RESERVE_TYPE_101 = 101
        const val RESERVE_TYPE_102 = 102
        const val RESERVE_TYPE_10 = 10
        const val RESERVE_TYPE_11 = 11
        const val RESERVE_TYPE_12 = 12
        const val RESERVE_TYPE_13 = 13
        const val RESERVE_TYPE_14 = 14
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReserveExtraParamInfo) return false

        if (trackingParameter != other.trackingParameter) return false
        if (extraTrackingParameter != other.extraTrackingParameter) return false
        if (secondTrackingParameter != other.secondTrackingParameter) return false
        if (secondExtraTrackingParameter != other.secondExtraTrackingParameter) return false
        if (applyId != other.applyId) return false
        if (orderType != other.orderType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = trackingParameter.hashCode()
        result = 31 * result + extraTrackingParameter.hashCode()
        result = 31 * result + secondTrackingParameter.hashCode()
        result = 31 * result + secondExtraTrackingParameter.hashCode()
        result = 31 * result + applyId.hashCode()
        // A null orderType hashes like 0, but equals still tells the two apart.
        result = 31 * result + (orderType ?: 0)
        return result
    }

}
