/*
 * Carries a page of achievement entries and its page size from JSON, with hasMoreData defaulting
 * true and totalSize zero.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MyGameCareerListBean(
    @SerializedName("achievements")
    @Expose
    var achievements: ArrayList<MyGameCareerDateListBean>? = null,
    @SerializedName("pageSize")
    @Expose
    var pageSize: Int? = null,
    var hasMoreData: Boolean = true,

    var totalSize: Int = 0
)
