/*
 * Holds only an error code and message, and is open so other responses can extend it.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 有的接口无信息返回，只有错误码和错误描述
 */
open class AmsResponse {

    @Expose
    @SerializedName("errorCode")
    var errorCode = ""

    @Expose
    @SerializedName("errorMessage")
    var errorMessage = ""
}
