/*
 * Response with one integer under JSON key total, 0 when the key is absent.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

class UnreadCountResp : BaseResponseInfo() {
    //社区未读总数
    @Expose
    @SerializedName("total")
    var total: Int = 0
}
