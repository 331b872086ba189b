/*
 * Gson-mapped commitment letter with account name, ID number, parent name, order period, refund
 * amount, content entries and a sign file. Every parameter has a default, so Kotlin emits a no-arg
 * constructor and keys missing from the JSON keep those defaults.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.request.RefundFileBean

data class CommitmentLetterShow(
    @Expose
    @SerializedName("accountName")
    var accountName: String? = "",
    @Expose
    @SerializedName("idNumber")
    var idNumber: String? = "",
    @Expose
    @SerializedName("list")
    var list: MutableList<CommitmentLetterContent>? = mutableListOf(),
    @Expose
    @SerializedName("orderPeriodTime")
    var orderPeriodTime: String? = "",
    @Expose
    @SerializedName("parentName")
    var parentName: String? = "",
    @Expose
    @SerializedName("refundAmount")
    var refundAmount: String? = "",
    @Expose
    @SerializedName("sign")
    var sign: RefundFileBean? = null

){
    /**
     * needSign and needAgree default to true, so an entry without those keys counts as needing
     * both.
     */
    data class CommitmentLetterContent(
        @Expose
        @SerializedName("content")
        var content: String? = "",
        @Expose
        @SerializedName("needSign")
        var needSign: Boolean? = true,
        @Expose
        @SerializedName("needAgree")
        var needAgree: Boolean? = true
    )
}
