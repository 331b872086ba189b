/*
 * Holds one game reservation record read from JSON by Gson, with only @Expose fields mapped when
 * Gson excludes unannotated fields. The server reservation state and this device's own reservation
 * flag are kept in separate fields. The three query methods read only those two fields.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.response.AppNode
import java.io.Serializable

data class OrderInfoBean(
    @Expose
    @SerializedName("status")
    var status: Int? = 0,

    @Expose
    @SerializedName("orderStatus")
    var deviceOrderStatus: Int? = 0,

    @Expose
    @SerializedName("modifyTime")
    var modifyTime: Long? = 0L,

    @Expose
    @SerializedName("onlineTm")
    var onlineTm: String? = null,

    @Expose
    @SerializedName("publishTime")
    var publishTime: String? = null,

    var onlineTmStr: String? = null,

    @Expose
    @SerializedName("onlineDesc")
    var onlineDesc: String? = null,

    @Expose
    @SerializedName("num")
    var num: Long = 0L,

    @Expose
    @SerializedName("order_id")
    var order_id: Int? = 0,

    @Expose
    @SerializedName("orderType")
    var orderType: Int = 2,

    @Expose
    @SerializedName("applyId")
    var applyId: Long = 0L,

    @Expose
    @SerializedName("trackingParameter")
    var trackingParameter: String? = null,

    @Expose
    @SerializedName("briefOnlineDesc")
    var briefOnlineDesc: String? = null,

    @Expose
    @SerializedName("formalOnlineDesc")
    var formalOnlineDesc: String? = null,

    var appNodeInfo: AppNode? = null
) : Serializable {

    companion object {
        // Values of [status]: already reserved / still open for reservation
        const val STATUS_ALREADY = 2
        const val STATUS_AVAILABLE = 1
    }

    /**
     * True only when status is 1; a null or default 0 status gives false for both this and
     * isReserved.
     */
    fun canReserve(): Boolean {
        return status == STATUS_AVAILABLE
    }

    /**
     * Compares against the literal 1, independent of status, so a null value gives false.
     */
    fun hasReservedInDevice(): Boolean {
        return deviceOrderStatus == 1
    }

    /**
     * True only for status 2, so this and canReserve are never both true.
     */
    fun isReserved(): Boolean {
        return status == STATUS_ALREADY
    }
}
