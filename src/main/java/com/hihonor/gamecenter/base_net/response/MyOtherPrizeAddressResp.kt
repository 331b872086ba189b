/*
 * Wraps a single string payload from the "data" key on top of BaseResponseInfo.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

data class MyOtherPrizeAddressResp(
    @SerializedName("data")
    @Expose
    var data: String? = null,
) : BaseResponseInfo() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyOtherPrizeAddressResp) return false

        // Only data is compared, so anything held in BaseResponseInfo plays no part in equality or
        // in the hash, where null data yields 0.
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        return data?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "MyOtherPrizeAddressResp(data=$data)"
    }
}
