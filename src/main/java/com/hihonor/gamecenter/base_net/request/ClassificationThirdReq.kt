/*
 * Holds Gson-annotated page and label ids, an optional market id and GameUpdateBean list, plus a
 * request type; labelId here is a Long, unlike the nullable String in ClassificationAppListReq.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.data.GameUpdateBean

class ClassificationThirdReq(
    @SerializedName("pageId")
    @Expose
    var pageId: Long = 0,
    @SerializedName("labelId")
    @Expose
    var labelId: Long = 0,
    @SerializedName("marketId")
    @Expose
    var marketId: String? = null,
    @SerializedName("appLst")
    @Expose
    var appList: List<GameUpdateBean>? = null
) : BaseRequestInfo() {
    /**
     * Declared in the body, not the constructor, so callers assign it after construction;
     * otherwise it stays -2.
     */
    @SerializedName("reqType")
    @Expose
    var reqType = -2
}
