/*
 * Wraps the nullable refundApplyId string that Gson reads from JSON.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RefundOrderIdBean(
    @SerializedName("refundApplyId")
    @Expose
    var refundApplyId: String?
)
