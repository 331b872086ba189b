/*
 * Holds one page of hot-game activities from the server: the page size, the page number and the
 * total count, plus an activity list that may be null.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WelfareCenterHotGameActivitiesDataBean (

    // 页容量
    @Expose
    @SerializedName("pageSize")
    var pageSize: Int,

    // 页码
    @Expose
    @SerializedName("pageNum")
    var pageNum: Int,

    // 总数
    @Expose
    @SerializedName("totalCount")
    var totalCount: Int,

    // 活动列表
    @Expose
    @SerializedName("activityList")
    var activityList: ArrayList<WelfareCenterHotGameActivityBean>?
)
