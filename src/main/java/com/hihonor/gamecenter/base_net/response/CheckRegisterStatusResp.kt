/*
 * Wraps one CheckRegisterStatusBean under the JSON key data, alongside whatever BaseResponseInfo
 * maps.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

data class CheckRegisterStatusResp(
    @Expose
    @SerializedName("data")
    var data: CheckRegisterStatusBean? = null
) : BaseResponseInfo()
