/*
 * Top-level Gson model of a search result: assembly and fake-app lists plus one SearchAppInfo
 * under the "searchAppVOList" key, which holds a single object despite its name.
 */
package com.hihonor.appmarket.network.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.appmarket.network.response.BaseInfo

class SearchResultResp : BaseInfo() {
    @SerializedName("assemblyVOList")
    @Expose
    var assemblyVOList: List<AssemblyInfoBto>? = null

    @SerializedName("fakeAppVOList")
    @Expose
    var fakeAppVOList: List<FakeAppInfoBto>? = null

    @SerializedName("searchAppVOList")
    @Expose
    var searchAppVOList: SearchAppInfo? = null

    /**
     * SearchAppInfo has keys with the same names; each copy is filled only from its own JSON
     * level.
     */
    @SerializedName("abPolicyIds")
    @Expose
    val abPolicyIds: List<String>? = null

    @SerializedName("sensitiveWordFlag")
    @Expose
    var sensitiveWordFlag: Int? = null

    @SerializedName(value = "specialSellingPointInfo")
    @Expose
    val specialSellingPointInfo: SpecialSellingPointInfo? = null
}
