/*
 * Carries a JSON reply's appList of AppInfoBean entries with a start value and a recognitionId.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.AppInfoBean

/**
 * recognitionId is an empty string when its key is absent, but an explicit JSON null still yields
 * null.
 */
data class GetAppListLabelResp(
    @SerializedName("appList")
    @Expose
    var appList: ArrayList<AppInfoBean>? = null,
    @SerializedName("start")
    @Expose
    var start: Int = 0,
    @SerializedName("recognitionId")
    @Expose
    var recognitionId: String? = ""
) : BaseResponseInfo()
