/*
 * Community response that carries a list of report reasons read from the JSON key reportReasons.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReportReasonListResp : CommunityBaseResp() {
    /**
     * Stays null when the key is absent; each item is a ReportReasonResp.
     */
    @Expose
    @SerializedName("reportReasons")
    var reportReasons: List<ReportReasonResp>? = null
}
