package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

/**
 * JSApi白名单值返回
 *
 */
data class JsApiWhiteListGroupConfigResp(
    @SerializedName("data") @Expose
    var data: List<JsApiWhiteListGroupConfigVO>? = null
) : BaseResponseInfo()
