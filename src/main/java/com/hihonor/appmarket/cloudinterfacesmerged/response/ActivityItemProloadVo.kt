/*
 * Describes one activity whose resource URLs can be preloaded, valid from startTime to expireTime.
 */
package com.hihonor.appmarket.cloudinterfacesmerged.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ActivityItemProloadVo {
    @Expose
    @SerializedName("activityResourceUrls")
    var activityResourceUrls: List<String>? = null

    @Expose
    @SerializedName("activity_code")
    var activityCode: String? = ""

    @Expose
    @SerializedName("activity_url")
    var activityUrl: String? = ""

    var isPreload: Boolean? = false

    @Expose
    @SerializedName("startTime")
    var startTime: Long? = 0L

    @Expose
    @SerializedName("expireTime") // 从此时间开始，到此时间结束
    var expireTime: Long? = 0L

    @Expose
    @SerializedName("preloadType")
    var preloadType: Int? = 0 // 0是专题， 1是widget
}
