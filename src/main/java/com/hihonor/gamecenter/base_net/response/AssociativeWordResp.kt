/*
 * Holds the associative-search reply that Gson fills from JSON: suggested words, keyword-matched
 * apps, assemblies, a guess-search entry, algorithm data and recommended apps, on top of
 * BaseResponseInfo. The last three fields have no @Expose or SerializedName. They hold client-side
 * report positions, and Gson skips them whenever it is set to exclude fields without @Expose.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.SearchKeyWordInfoBean
import com.hihonor.gamecenter.base_net.data.SearchResultWordBean

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor. Keys missing from the
 * JSON keep their defaults, such as an empty appList and a slot count of 3.
 */
data class AssociativeWordResp(

    @Expose
    @SerializedName("assWords")
    var assWords: ArrayList<SearchKeyWordInfoBean>?=null,

    @Expose
    @SerializedName("assemblyList")
    var assemblyList: ArrayList<AssemblyInfoBean>?=null,

    @Expose
    @SerializedName("interveneGuessSearch")
    var interveneGuessSearch: SearchResultWordBean?=null,

    @Expose
    @SerializedName("keywordApps")
    var keywordApps: ArrayList<SearchKeyWordInfoBean>?=null,

    @Expose
    @SerializedName("searchWord")
    var searchWord: String?=null,

    @Expose
    @SerializedName("algoVo")
    var algoVo: ArrayList<AlgoBean>?=null,

    @Expose
    @SerializedName("clientModuleName")
    var clientModuleName: String?=null,

    @Expose
    @SerializedName("appList")
    var recommendAppList: ArrayList<AppInfoBean> = arrayListOf(),
    @Expose
    @SerializedName("associateSearchSlotNum")
    var associateSearchSlotNum: Int?=3,
    @Expose
    @SerializedName("reservationButtonStyle")
    var reservationButtonStyle: String? = null,

    var firstReportPosition: Int = 0,

    var lastReportPosition: Int = 0,

    var mLastVisibleItemPosition: Int = 0,

    ) : BaseResponseInfo()
