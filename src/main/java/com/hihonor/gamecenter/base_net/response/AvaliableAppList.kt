/*
 * Pairs two AppDetail lists with a count, read from the data key of AvaliableAppListResp.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.data.AppDetail

/**
 * Only availableAppList is declared nullable.
 */
data class AvaliableAppList(
    @Expose
    @SerializedName("appDetails") var appDetails: List<AppDetail>,
    @Expose
    @SerializedName("availableAppList") var availableAppList: List<AppDetail>?,
    @Expose
    @SerializedName("totalCount") var totalCount: Int
)
