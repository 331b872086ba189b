/*
 * Wraps the account detail under the JSON key "data", on top of BaseResponseInfo; data defaults to
 * null when nothing fills it.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

data class HonorCoinAccountDetailResp(
    @SerializedName("data")
    @Expose
    var data: HonorCoinAccountDetail? = null
) : BaseResponseInfo()
