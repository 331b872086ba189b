/*
 * Response whose "data" is a nullable Boolean, so a missing value stays distinct from an explicit
 * false.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

data class CommitmentLetterSignResp(
    @Expose
    @SerializedName("data")
    var data: Boolean? = null
) : BaseResponseInfo()
