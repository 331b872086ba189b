package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 *  每日在线时长对象
 */
data class GameCareerDayTime constructor(
    /**
     * 总时长
     */
    @Expose
    @SerializedName("totalTime")
    var totalTime: Long = 0
)
