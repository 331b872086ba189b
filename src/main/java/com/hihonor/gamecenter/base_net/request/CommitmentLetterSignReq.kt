/*
 * Carries a refund application id and a signature image url as a Gson-serialized request body
 * built on BaseRequestInfo.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * 凭证个性化签名
 */
data class CommitmentLetterSignReq(
    // 用户申请退款Id
    @Expose @SerializedName("refundApplyId")
    var refundApplyId: String ? = null,

    // 签名url
    @Expose @SerializedName("signImageUrl")
    var signImageUrl: String? = null
): BaseRequestInfo() {

    /**
     * Prints only these two properties; anything inherited from BaseRequestInfo stays out of the
     * string.
     */
    override fun toString(): String {
        return "CommitmentLetterSignReq(refundApplyId=$refundApplyId, signImageUrl=$signImageUrl)"
    }
}
