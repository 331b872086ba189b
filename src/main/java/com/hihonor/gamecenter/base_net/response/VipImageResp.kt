/*
 * The "data" value is typed Any?, so Gson builds its own generic maps, lists or primitives for it.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

data class VipImageResp(
    @Expose
    @SerializedName("data")
    var data: Any? = null
) : BaseResponseInfo()
