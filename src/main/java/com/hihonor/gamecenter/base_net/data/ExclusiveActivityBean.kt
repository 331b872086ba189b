/*
 * Holds one exclusive activity entry that Gson reads from JSON: banner image, link, sort value,
 * start and end times, title and subtitle.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so a key missing from the JSON leaves that field null.
 */
data class ExclusiveActivityBean(
    @Expose @SerializedName("id") var id: String?,
    @Expose @SerializedName("vipRightId") var vipRightId: String?,
    @Expose @SerializedName("bannerUrl") var bannerUrl: String?,
    @Expose @SerializedName("linkUrl") var linkUrl: String?,
    @Expose @SerializedName("sort") var sort: Int?,
    @Expose @SerializedName("startTime") var startTime: Long?,
    @Expose @SerializedName("endTime") var endTime: Long?,
    @Expose @SerializedName("subTitle") var subTitle: String?,
    @Expose @SerializedName("title") var title: String?
)
