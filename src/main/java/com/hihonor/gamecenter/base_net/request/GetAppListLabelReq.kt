/*
 * Request body for apps under a label or resource id, with a start/fixed window and an optional
 * app list.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.data.GameUpdateBean

/**
 * Defaults are start 0, fixed 10, resId 0, and a null label and appLst; Gson leaves null fields
 * out unless serializeNulls is enabled.
 */
data class GetAppListLabelReq(
    @Expose @SerializedName("label") var label: String? = null,
    @Expose @SerializedName("resId") var resId: Long = 0,
    @Expose@SerializedName("start")  var start: Int = 0,
    @Expose@SerializedName("fixed")  var fixed: Int = 10,
    @Expose@SerializedName("appLst") var appList: List<GameUpdateBean>? = null
): BaseRequestInfo()
