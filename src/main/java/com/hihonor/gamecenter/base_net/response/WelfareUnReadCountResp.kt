package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.WelfareUnReadCountBean

/**
 * data stays null when the response has no "data" object, so callers must null-check it.
 */
data class WelfareUnReadCountResp(

    @Expose
    @SerializedName("data")
    var data: WelfareUnReadCountBean? = null

) : BaseResponseInfo()
