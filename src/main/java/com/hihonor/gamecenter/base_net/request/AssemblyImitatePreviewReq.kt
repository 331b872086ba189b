/*
 * Paged request body for an assembly preview, written by Gson; by default it asks for page 1 with
 * 6 items, start 0 and fixed length 16, and may carry an app list, page type and package name.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.data.GameUpdateBean

/**
 * Two JSON keys differ from the property names: fixedLength is sent as fixed and appList as
 * appLst.
 */
class AssemblyImitatePreviewReq(
    @SerializedName("scene") @Expose
    var scene: Int = 0,
    @SerializedName("start") @Expose
    var start: Int = 0,

    @SerializedName("fixed") @Expose
    var fixedLength: Int = 16,

    @SerializedName("pageId") @Expose
    var pageId: String? = null,

    @SerializedName("pageNum") @Expose
    var pageNum: Int = 1,

    @SerializedName("pageSize") @Expose
    var pageSize: Int = 6,

    @SerializedName("appLst") @Expose
    var appList: List<GameUpdateBean>? = null,

    @SerializedName("pageType") @Expose
    var pageType: Int? = null,

    @SerializedName("packageName") @Expose
    var packageName: String? = "",
) : BaseRequestInfo()
