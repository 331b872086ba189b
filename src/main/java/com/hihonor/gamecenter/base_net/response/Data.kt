/*
 * Carries the result of a refund application appeal: the appeal object, a status code, the
 * application id, a rejection reason and two nullable integers, isCanSupply and version.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.data.RefundApplyAppealVO

/**
 * statusCode alone is a non-null Int that defaults to 0; every other field defaults to null, so
 * readers must null-check it.
 */
data class Data(
    @SerializedName("refundApplyAppealVO")
    @Expose
    var refundApplyAppealVO: RefundApplyAppealVO? = null,
    @SerializedName("statusCode")
    @Expose
    var statusCode: Int = 0,
    @SerializedName("refundApplyId")
    @Expose
    var refundApplyId: String? = null,
    @SerializedName("rejectReason")
    @Expose
    var rejectReason: String? = null,
    @SerializedName("isCanSupply")
    @Expose
    var isCanSupply: Int? = null,
    @SerializedName("version")
    @Expose
    var version: Int? = null,
)
