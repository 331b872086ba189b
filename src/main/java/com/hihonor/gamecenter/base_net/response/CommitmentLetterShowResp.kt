/*
 * Response whose "data" key holds one CommitmentLetterShow object, null when absent; the field is
 * a var, so callers may replace it.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.CommitmentLetterShow

data class CommitmentLetterShowResp(
    @Expose
    @SerializedName("data")
    var data: CommitmentLetterShow? = null
) : BaseResponseInfo()
