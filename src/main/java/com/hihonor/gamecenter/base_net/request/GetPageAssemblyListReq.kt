/*
 * Holds the parameters of a page-assembly list request as a Gson-serialized data class built on
 * BaseRequestInfo. Every property carries @Expose and a @SerializedName key, and every one has a
 * default, so callers set only the values that differ.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.data.GameUpdateBean
import com.hihonor.gamecenter.base_net.data.PlayedQuickInfoBean

/**
 * Some JSON keys differ from the property names: fixedLength goes out as "fixed", appList as
 * "appLst", and the played-quick lists as "localPlayedQuickPkgs" and "localPlayedQuickInfos". Null
 * fields are dropped by Gson unless its builder enables serializeNulls.
 */
data class GetPageAssemblyListReq(
    @Expose
    @SerializedName("start")
    var start: Int = 0,

    @Expose
    @SerializedName("fixed")
    var fixedLength: Int = 16,

    @Expose
    @SerializedName("assIndex")
    var assIndex: Int = 1,

    @Expose
    @SerializedName("pageId")
    var pageId: String? = null,

    @Expose
    @SerializedName("pageNum")
    var pageNum: Int = 1,

    @Expose
    @SerializedName("pageSize")
    var pageSize: Int = 6,

    @Expose
    @SerializedName("appLst")
    var appList: List<GameUpdateBean>? = null,

    @Expose
    @SerializedName("packageName")
    var packageName: String? = null,

    @Expose
    @SerializedName("isSupportVerticalPkgPaging")
    var isSupportVerticalPkgPaging: Boolean = true

    , @Expose
    @SerializedName("marketId")
    var marketId: String? = null

    , @Expose
    @SerializedName("getAllRankPkgs")
    var getAllRankPkgs: Boolean? = false,

    @Expose
    @SerializedName("localPlayedQuickPkgs")
    var localPlayedQuickPackageNameList : List<String> ?= null,

    @Expose
    @SerializedName("localPlayedQuickInfos")
    var localPlayedQuickPackageDurationList : List<PlayedQuickInfoBean> ?= null,

    @Expose
    @SerializedName("duplicateApkPackageNames")
    var duplicateApkPackageNames: List<String>? = null,

    @Expose
    @SerializedName("duplicateRpkPackageNames")
    var duplicateRpkPackageNames: List<String>? = null
) : BaseRequestInfo()
