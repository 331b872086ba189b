/*
 * Request body for previewing a page assembly list, with paging fields and optional game update
 * entries, serialized by Gson under each annotated key.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.data.GameUpdateBean

/**
 * Defaults ask for page 1 of six items, fixed 16 and assIndex 1; fixedLength and appList go out as
 * "fixed" and "appLst".
 */
data class PageAssemblyListPreviewReq(
    @Expose
    @SerializedName("start")
    var start: Int = 0,
    @Expose
    @SerializedName("scene")
    var scene: Int = 0,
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
    @SerializedName("isSupportVerticalPkgPaging")
    var isSupportVerticalPkgPaging: Boolean = true
) : BaseRequestInfo()
