/*
 * Model for one report reason with a numeric id and a display name, both nullable.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Extends CommunityBaseResp, so each entry also carries whatever fields that base declares.
 */
class ReportReasonResp : CommunityBaseResp() {
    @Expose
    @SerializedName("reportReasonId")
    var reportReasonId: Long? = null

    @Expose
    @SerializedName("reportReasonName")
    var reportReasonName: String? = null
}
