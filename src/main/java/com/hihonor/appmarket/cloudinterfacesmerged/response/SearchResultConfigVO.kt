/*
 * Gson data class for a per-minute search count. Because every constructor parameter has a
 * default, Gson can construct it with 8 when the key is missing.
 */
package com.hihonor.appmarket.cloudinterfacesmerged.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * @description 搜索结果数量配置
 */
data class SearchResultConfigVO(
    // 每分钟有效搜索词个数
    @Expose
    @SerializedName("searchMaxCountPerMin")
    var searchMaxCountPerMin: Int = 8,
) {
    override fun toString(): String =
        "SearchResultConfigVO(searchMaxCountPerMin=$searchMaxCountPerMin)"
}
