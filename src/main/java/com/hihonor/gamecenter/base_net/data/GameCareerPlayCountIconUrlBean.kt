package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 *  游戏生涯-游玩次数图标信息
 */
data class GameCareerPlayCountIconUrlBean constructor(
    /**
     * 图标地址
     */
    @Expose
    @SerializedName("iconUrl")
    var iconUrl: String = ""
)
