/*
 * Response for entering a refund application, with its payload in a nullable data field of type
 * Data.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

data class RefundApplyEnterResp (

    @SerializedName("data")
    @Expose
    var data: Data? = null

):BaseResponseInfo(){
    /**
     * The output covers data only, not the inherited fields.
     */
    override fun toString(): String {
        return "RefundApplyEnterResp(data=$data)"
    }
}
