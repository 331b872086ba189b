package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 描述：分页的列表信息
 */
data class ConsumeNewItem(
    @Expose
    @SerializedName("list")
    var list: MutableList<ConsumeGrowRespItem>,
    @Expose
    @SerializedName("pageIndex")
    var pageIndex: Int,
    @Expose
    @SerializedName("pageSize")
    var pageSize: Int,
    @Expose
    @SerializedName("totalCount")
    var totalCount: Int,
)
