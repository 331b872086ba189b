/*
 * Gson response for the floating-layer request; the JSON "data" object maps to floatingLayerInfo
 * and is left null when the server omits it.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.FloatingLayerInfo

data class FloatingLayerInfoResp(
    @SerializedName("data")
    @Expose
    var floatingLayerInfo: FloatingLayerInfo? = null
) : BaseResponseInfo()
