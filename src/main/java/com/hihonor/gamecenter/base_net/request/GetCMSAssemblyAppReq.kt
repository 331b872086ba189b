/*
 * Request body for loading the apps of a CMS assembly. It carries two paging schemes side by side
 * (start/fixed and pageNum/pageSize), assembly and page identifiers, strategy fields and locally
 * played quick-app data. Every property is mutable and has a default, so callers can build an
 * empty instance and set only what a given page needs.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.data.AppSortBean
import com.hihonor.gamecenter.base_net.data.GameUpdateBean
import com.hihonor.gamecenter.base_net.data.PlayedQuickInfoBean

/**
 * Unlike the other requests here, this is a plain class, so it has no generated equals, hashCode,
 * copy or toString. fixedLength is sent as fixed, and the two local quick-app lists go out as
 * localPlayedQuickPkgs and localPlayedQuickInfos. Defaults to watch are fixed 16, pageNum 1,
 * pageSize 6 and hasAd false.
 */
class GetCMSAssemblyAppReq(
    @Expose @SerializedName("start") var start: Int = 0,
    @Expose @SerializedName("fixed") var fixedLength: Int = 16,
    @Expose @SerializedName("assId") var assId: String? = null,
    @Expose @SerializedName("assemblyId") var assemblyId: String? = null,
    @Expose @SerializedName("sequence") var sequence: Int? = null,
    @Expose @SerializedName("pageNum") var pageNum: Int = 1,
    @Expose @SerializedName("pageSize") var pageSize: Int = 6,
    @Expose @SerializedName("appLst") var appList: MutableList<GameUpdateBean>? = null,
    @Expose @SerializedName("contextPkgList") var contextPkgList: MutableList<AppSortBean>? = null,
    @Expose @SerializedName("pageType") var pageType: Int? = null,
    @Expose @SerializedName("strategyId") var strategyId: Long = 0,
    @Expose @SerializedName("strategyType") var strategyType: Int = 0,
    @Expose @SerializedName("marketId") var marketId: String? = null,
    @Expose @SerializedName("pageId") var pageId: String? = null,
    @Expose@SerializedName("localPlayedQuickPkgs")
    var localPlayedQuickPackageNameList: List<String>? = null,
    @Expose@SerializedName("localPlayedQuickInfos")
    var localPlayedQuickPackageDurationList: List<PlayedQuickInfoBean>? = null,
    @Expose @SerializedName("nonStandardType")
    var nonStandardType: String? = null,
    @Expose @SerializedName("hasAd") var hasAd:Boolean? = false,
    @Expose @SerializedName("packageName") var packageName:String? = "",
    @Expose @SerializedName("strategySource") var strategySource:Int? =null,
    @Expose @SerializedName("generalRankId") var generalRankId:String? =null,
) : BaseRequestInfo()
