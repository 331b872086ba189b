/*
 * Holds a single nullable refund application id serialized under "refundApplyId", defaulting to
 * null rather than a string.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

data class CommitmentLetterShowReq(
    @SerializedName("refundApplyId")
    @Expose
    var refundApplyId: String? = null,
) : BaseRequestInfo()
