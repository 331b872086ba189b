/*
 * Wraps a MyOtherPrizesListBean read from the "data" key, extending BaseResponseInfo and defining
 * equality on that one field.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.MyOtherPrizesListBean

data class MyOtherPrizesResp(
    @SerializedName("data")
    @Expose
    var data: MyOtherPrizesListBean? = null,
) : BaseResponseInfo() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyOtherPrizesResp) return false

        // Equality and hashing delegate to MyOtherPrizesListBean; a null payload equals only
        // another null payload and hashes to 0.
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        return data?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "MyOtherPrizesResp(data=$data)"
    }

}
