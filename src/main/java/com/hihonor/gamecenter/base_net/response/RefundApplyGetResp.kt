/*
 * Reads a refund application query response whose data key holds a RefundOrderIdBean, alongside
 * the common BaseResponseInfo fields.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.RefundOrderIdBean

/**
 * data stays null if the JSON leaves it out.
 */
data class RefundApplyGetResp (
    @SerializedName("data")
    @Expose
    var data: RefundOrderIdBean? = null
    ):BaseResponseInfo(){
    override fun toString(): String {
        return "RefundApplyGetResp(data=$data)"
    }
}
