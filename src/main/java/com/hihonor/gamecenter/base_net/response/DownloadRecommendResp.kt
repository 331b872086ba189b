/*
 * Download recommendation response: a list of recommended apps plus several algorithm identifier
 * strings, all nullable, alongside the fields shared by every response.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.AppInfoBean

import java.util.ArrayList

/**
 * Each algo string is kept exactly as received under its own JSON key, and nothing here parses or
 * checks it.
 */
data class DownloadRecommendResp(
    @SerializedName("recommendAppList")
    @Expose
    var recommendAppList: ArrayList<AppInfoBean>? = null,

    @SerializedName("algoId")
    @Expose
    var algoId: String? = null,

    @SerializedName("algoTraceId")
    @Expose
    var algoTraceId: String? = null,

    @SerializedName("algoSenceId")
    @Expose
    var algoSenceId: String? = null,

    @SerializedName("algoRequestId")
    @Expose
    var algoRequestId: String? = null
) : BaseResponseInfo()
