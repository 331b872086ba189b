package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 开发者声明
 */
data class DeveloperAnnounceBean(
    @Expose
    @SerializedName("announcement")
    var announcement: String = "",//声明信息
    @Expose
    @SerializedName("announceTime")
    var announceTime: Long = 0L,//声明更新时间
)
