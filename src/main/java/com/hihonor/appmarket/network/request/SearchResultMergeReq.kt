/*
 * Gathers the search-result request fields, which Gson serializes through these annotations on top
 * of BaseReq.
 */
package com.hihonor.appmarket.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.appmarket.baselib.BaseReq

class SearchResultMergeReq : BaseReq() {
    @Expose
    @SerializedName("searchTimes")
    var searchTimes: Int = 0

    @Expose
    @SerializedName("keyword")
    var keyword: String? = null

    /**
     * start and pSize both default to 0, so a caller that sets neither sends zeros for both.
     */
    @Expose
    @SerializedName("start")
    var start = 0

    @Expose
    @SerializedName("pSize")
    var pSize = 0

    @Expose
    @SerializedName("sellingPointFlag")
    var sellingPointFlag = false

    @Expose
    @SerializedName("recommendId")
    var recommendId: String? = null

    /**
     * Unlike the other strings this one is non-null, and it defaults to an empty string.
     */
    @Expose
    @SerializedName("packageName")
    var packageName: String = ""

    @Expose
    @SerializedName("specialSellingPointFlag")
    var specialSellingPointFlag = false
}
