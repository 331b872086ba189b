/*
 * Models a search reply that Gson fills from JSON, adding app lists, hot-search and recommendation
 * lists, assembly blocks, a focus gallery and algorithm tracking ids to BaseResponseInfo. Each
 * property takes its JSON key from @SerializedName, and @Expose keeps it for Gson setups that skip
 * unexposed fields. Two keys differ from their property names: "appLst" fills appList, and
 * "algoSenceId" fills algoSceneId.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.InterveneAppBean

import java.util.ArrayList

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Keys missing from
 * the JSON then leave false, 0, empty strings or null, and callers must null-check the lists and
 * hasNext.
 */
data class SearchAppResp(
    /**
     * 是否来自推荐
     */
    @SerializedName("isFromRecommend")
    @Expose
    var isFromRecommend: Boolean = false,

    @SerializedName("appLst")
    @Expose
    var appList: ArrayList<AppInfoBean>? = null,

    @SerializedName("interveneAppList")
    @Expose
    val interveneAppList: ArrayList<InterveneAppBean>? = null,

    @SerializedName("hotSearchAppList")
    @Expose
    var hotSearchAppList: ArrayList<AppInfoBean>? = null,

    @SerializedName("transverseRecommendAppList")
    @Expose
    var transverseRecommendAppList: ArrayList<AppInfoBean>? = null,

    @SerializedName("longitudinalRecommendAppList")
    @Expose
    var longitudinalRecommendAppList: ArrayList<AppInfoBean>? = null,

    @SerializedName("assemblyList")
    @Expose
    var assemblyList: ArrayList<AssemblyInfoBean>? = null,

    @SerializedName("showPic")
    @Expose
    var showPic: Int = 0,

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

    @SerializedName("algoMap")
    @Expose
    var algoMap: AlgoMap? = null,

    @SerializedName("reservationButtonStyle")
    @Expose
    var reservationButtonStyle: String? = null,

    @SerializedName("focusGallery")
    @Expose
    var focusGallery: AppInfoBean? = null,

    @SerializedName("hasNext")
    @Expose
    var hasNext: Boolean? = null
) : BaseResponseInfo()
