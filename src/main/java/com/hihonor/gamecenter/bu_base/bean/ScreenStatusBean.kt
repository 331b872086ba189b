package com.hihonor.gamecenter.bu_base.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 *
 * Description 设备展开状态
 */
data class ScreenStatusBean(
    @Expose @SerializedName("isFold")
    var isFold: Boolean?,
    @Expose @SerializedName("isPortrait")
    var isPortrait: Boolean?,
    @Expose @SerializedName("deviceType")
    var deviceType: Int?
)
