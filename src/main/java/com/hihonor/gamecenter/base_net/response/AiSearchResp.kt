/*
 * Response for an AI search that reports status twice, as a success flag and a string code,
 * alongside a message, an AiDataBean payload and a position.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.bean.AiDataBean

open class AiSearchResp : BaseResponseInfo() {

    @SerializedName("cnMessage")
    @Expose
    var cnMessage: String? = null


    @SerializedName("success")
    @Expose
    var success: Boolean? = null


    @SerializedName("data")
    @Expose
    var data: AiDataBean? = null


    @SerializedName("code")
    @Expose
    var code: String? = null

    /**
     * 该字段为响应数据位置
     */
    @SerializedName("position")
    @Expose
    var position: Int? = null

    /**
     * Codes are strings, so compare code by string equality, for example "0" for success and "800"
     * for risk control.
     */
    companion object {

        const val CODE_SUCCESS = "0"

        const val CODE_FAIL = "1000"

        const val CODE_RISK_CONTROL_EXCEPTION = "800"
    }
}
