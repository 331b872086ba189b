/*
 * Gson request body extending BaseRequestInfo with a package-name string, a label, a site number
 * and a GameUpdateBean list.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.data.GameUpdateBean

/**
 * The list is sent under the JSON key appLst, not appList.
 */
data class IntelligentRecommendReq(
    @SerializedName("pNameList") @Expose
    var pNameList: String? = null,
    @SerializedName("label") @Expose
    var label: String? = null,
    @SerializedName("site") @Expose
    var site: Int = 0,
    @SerializedName("appLst") @Expose
    var appList: List<GameUpdateBean>? = null
) : BaseRequestInfo()
