/*
 * Data holder for a search-recommendation request. Gson maps marketId and the richAppSearchEnum
 * list to JSON keys of the same names, alongside whatever BaseRequestInfo contributes.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

data class SearchRecommendReq(
    @Expose
    @SerializedName("marketId")
    var marketId: String? = null,
    /**
     * 搜索参数
     */
    @Expose
    @SerializedName("richAppSearchEnum")
    var richAppSearchEnum: List<String>? = null,
) : BaseRequestInfo() {
    /**
     * These are the string values of the search parameter. Since richAppSearchEnum is a list, a
     * caller can put one or several of them in it.
     */
    companion object {
        const val SEARCH_PARAM_ALL = "ALL"//搜索所有
        const val SEARCH_PARAM_TRANSVERSE_FIND_MORE = "TRANSVERSE_FIND_MORE"//横版应用
        const val SEARCH_PARAM_HOT_SEARCH_WORD = "HOT_SEARCH_WORD"//热搜关键字
        const val SEARCH_PARAM_HOT_SEARCH_APP = "HOT_SEARCH_APP"//热搜应用
    }
}
