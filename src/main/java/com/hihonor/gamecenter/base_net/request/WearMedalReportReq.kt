/*
 * Plain (non-data) class request carrying one badge ID under the JSON key "badgeId".
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * Not a data class, so equals compares identity, and there is no copy or field-wise toString.
 */
public class WearMedalReportReq(
    @Expose @SerializedName("badgeId") var badgeId: String = "",
) : BaseRequestInfo()
