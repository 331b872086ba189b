/*
 * Reservation result that keeps the raw orderStatus and orderType integers; its flags are computed
 * on every read instead of being stored.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

/**
 * Both integers default to 0, so a response without them reads as not reserved and as a new-game
 * reserve.
 */
data class ReserveAppResultResp(
    @Expose
    @SerializedName("orderStatus")
    var orderStatus: Int = 0,
    @Expose
    @SerializedName("orderType")
    var orderType: Int = 0
) : BaseResponseInfo() {
    /**
     * 是否为已预约状态
     */
    val isReserved: Boolean
        get() = orderStatus == 2

    /**
     * 是否为节点预约
     */
    val isNodeReserve: Boolean
        get() = orderType != 0 && orderType != 2


    /**
     * This flag is the exact complement of isNodeReserve: it is true only for orderType 0 or 2.
     * For example, 2 gives true and 1 gives false.
     */
    val isNewGameReserve: Boolean
        get() = !isNodeReserve
}
