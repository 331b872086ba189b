/*
 * Gson response whose "data" key is a nullable Boolean, left null when the reply omits it.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

class InstallReserveGameResp: BaseResponseInfo() {
    @SerializedName("data")
    @Expose
    var data: Boolean? = null
}
