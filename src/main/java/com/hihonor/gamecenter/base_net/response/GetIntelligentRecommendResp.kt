/*
 * Holds a recommendation reply with a module name, an AppInfoBean list and algorithm identifiers.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.AppInfoBean

/**
 * Absent keys leave an empty list and empty strings, but Gson sets fields reflectively, so an
 * explicit JSON null can still reach them; algoSceneId reads key algoSenceId.
 */
data class GetIntelligentRecommendResp(
    @SerializedName("clientModuleName")
    @Expose
    var clientModuleName: String? = null,

    @SerializedName("appList")
    @Expose
    var appList: ArrayList<AppInfoBean> = arrayListOf(),

    @SerializedName("algoId")
    @Expose
    var algoId: String = "",

    @SerializedName("algoTraceId")
    @Expose
    var algoTraceId: String = "",

    @SerializedName("algoSenceId")
    @Expose
    var algoSceneId: String = "",

    @SerializedName("algoRequestId")
    @Expose
    var algoRequestId: String = "",

) : BaseResponseInfo()
