/*
 * Holds an order's payment status as an integer code, with named constants for the codes that
 * callers compare against.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderStatusResp(
    //status 0待支付  1支付成功 2支付失败 3取消支付
    @SerializedName("status")
    @Expose
    var status: Int = -1,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderStatusResp) return false

        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        // An Int's hash is the value itself, so status is returned directly.
        return status
    }

    override fun toString(): String {
        return "OrderStatusResp(status=$status)"
    }

    companion object {
        const val STATUS_WAIT_PAYMENT = 0
        const val STATUS_ALREADY_PAYMENT = 1
        const val STATUS_PAYMENT_FAIL = 2
        const val STATUS_CANCEL_PAYMENT = 3
        const val STATUS_REFUND = 4
        /**
         * Matches the default of status, so an instance created without a status value reads as
         * empty.
         */
        const val STATUS_EMPTY = -1
    }

}
