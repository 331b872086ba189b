/*
 * Response whose data field holds one flag, false unless the JSON sets it true.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

class UdidInWhiteResp : BaseResponseInfo() {

    @SerializedName("data")
    @Expose
    var data: Boolean = false
}
