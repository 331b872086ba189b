/*
 * Holds one capsule entry that Gson reads from a JSON response, with its page and capsule ids,
 * picture URLs, a time window, a link and report info.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Capsule(
    @Expose @SerializedName("pageId") var pageId: String? = null,
    @Expose @SerializedName("capsulePicUrl") var capsulePicUrl: String? = null,
    // banner 图片
    @Expose @SerializedName("bannerPicUrl") var bannerPicUrl: String? = null,
    // pad banner 图片
    @Expose @SerializedName("padBannerPicUrl") var padBannerPicUrl: String? = null,
    // 开始时间
    @Expose @SerializedName("startTime") var startTime: Long? = null,
    // 结束时间
    @Expose @SerializedName("endTime") var endTime: Long? = null,
    // 跳转链接
    @Expose @SerializedName("linkUrl") var linkUrl: String? = null,
    @Expose @SerializedName("capsuleId") var capsuleId: String? = null,
    // 渠道信息
    var channelInfo: String = "",
    @Expose @SerializedName("exItemReportInfo") var exItemReportInfo: String? = null
) : Serializable
