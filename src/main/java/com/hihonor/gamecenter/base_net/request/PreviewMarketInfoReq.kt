/*
 * Request body holding a single market id, sent under the JSON key marketId and empty by default.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

class PreviewMarketInfoReq(
    @SerializedName("marketId")
    @Expose
    var marketId: String = ""
) : BaseRequestInfo()
