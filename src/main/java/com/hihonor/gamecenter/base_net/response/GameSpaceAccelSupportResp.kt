package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.AccelSupportBean

/**
 * @ClassName GameSpaceAccelSupportResp
 */
data class GameSpaceAccelSupportResp(
    @Expose
    @SerializedName("data")
    var data: AccelSupportBean? = null
) : BaseResponseInfo()
