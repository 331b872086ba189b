/*
 * Request that names one refund application by its id, sent under the JSON key refundApplyId and
 * null unless set.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

data class RefundOrderReq(
    @Expose
    @SerializedName("refundApplyId")
    var refundApplyId: String? = null // 退款申请id

) : BaseRequestInfo()
