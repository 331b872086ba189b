package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * @Desc :扶持退款申请接口
 */
data class RefundDraftReq(
        @SerializedName("applyType")
        @Expose
        var applyType: Int = 0,

        @SerializedName("refundApplyId")
        @Expose
        var refundApplyId: String? = null,

        @SerializedName("refundUserApplyGameFormList")
        @Expose
        var refundUserApplyGameFormList: List<RefundGameInfoBean?>? = null,

        @SerializedName("userApplyFiles")
        @Expose
        var userApplyFiles: RefundReceiptBean? = null,

        @SerializedName("userInfo")
        @Expose
        var userInfo: RefundUserInfoBean? = null,

        @SerializedName("userRefundDesc")
        @Expose
        var userRefundDesc: String? = null,

        @SerializedName("temporaryForbiddenUserAccount")
        @Expose
        var temporaryForbiddenUserAccount: Int? = 0

) : BaseRequestInfo()
