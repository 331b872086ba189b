/*
 * Maps an activity page's browse task to JSON: the activity and task ids, task type, browse time
 * and whether the browse succeeded.
 */
package com.hihonor.gamecenter.bu_h5.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 *描述: 活动页浏览任务Beans
 */
class H5ActivityBrowseTasksBean {
    @Expose
    @SerializedName("activityId")
    var activityId: String? = null

    @Expose
    @SerializedName("browseTasksId")
    var browseTasksId: String? = null

    @Expose
    @SerializedName("browseResult")
    var browseResult: Boolean? = null

    @Expose
    @SerializedName("browseTasksType")
    var browseTasksType: Int? = null // 1-浏览  2-搜索并浏览

    @Expose
    @SerializedName("browseTime")
    var browseTime: Int? = null

    /**
     * Values for browseTasksType. They are plain vals rather than const, so Java reads them
     * through companion getters.
     */
    companion object {
        val TYPE_BROWSE = 1
        val TYPE_SEARCH_AND_BROWSE = 2
    }
}
