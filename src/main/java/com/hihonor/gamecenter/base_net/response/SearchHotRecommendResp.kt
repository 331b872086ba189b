/*
 * Search hot-recommendation response that adds display settings, a module name and an app list to
 * the base response fields.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.AppInfoBean

data class SearchHotRecommendResp(
    @Expose
    @SerializedName("isShow")
    var isIsShow: Boolean = false,
    @Expose
    @SerializedName("showSite")
    var showSite: Int = 0,
    @Expose
    @SerializedName("clientModuleName")
    var clientModuleName: String? = null,
    @Expose
    @SerializedName("appList")
    var appList: List<AppInfoBean>? = null,
    @Expose
    @SerializedName("installNum")
    var installNum: Int = 0

) : BaseResponseInfo()
