/*
 * Request body carrying a user id, a forum id, an app list, play-duration records and a flag, each
 * written under its SerializedName key.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo
import com.hihonor.gamecenter.base_net.data.GameUpdateBean
import com.hihonor.gamecenter.base_net.data.PlayingDurationBean

/**
 * All five fields are nullable and default to null; appList goes out as appLst and playTimeList as
 * playingDurationDTOList, so these Kotlin names differ from the JSON keys.
 */
data class CircleIconShowReq(
    /**
     * 用户Id
     */
    @Expose
    @SerializedName(value = "loginUserId")
    var loginUserId: String? = null,

    /**
     * 社区版块Id
     */
    @Expose
    @SerializedName(value = "forumId")
    var forumId: String? = null,

    /**
     * 应用列表
     */
    @Expose
    @SerializedName(value = "appLst")
    var appList: List<GameUpdateBean>? = null,

    /**
     * 玩游戏数据
     */
    @Expose
    @SerializedName(value = "playingDurationDTOList")
    var playTimeList: List<PlayingDurationBean>? = null,

    @Expose
    @SerializedName(value = "flag")
    var flag: Int? = null
) : BaseRequestInfo()
