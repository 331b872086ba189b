/*
 * Request body for download recommendations: a key, a package name, a list of excluded package
 * names and a market id, each optional and defaulting to null, sent under JSON keys matching their
 * property names.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

data class DownloadRecommendReq(
    @Expose
    @SerializedName("key")
    var key: String? = null,
    @Expose
    @SerializedName("packageName")
    var packageName: String? = null,
    @Expose
    @SerializedName("excludePkgList")
    var excludePkgList: List<String>? = null,
    @Expose
    @SerializedName("marketId")
    var marketId: String? = null,
) : BaseRequestInfo() {
    override fun toString(): String {
        return "DownloadRecommendReq(key=$key, packageName=$packageName, excludePkgList=$excludePkgList, marketId=$marketId)"
    }
}
