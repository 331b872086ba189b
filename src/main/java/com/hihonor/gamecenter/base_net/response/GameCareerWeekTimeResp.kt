/*
 * Weekly play-time summary parsed from JSON: total, daily average, percentile rank and the games
 * played that week. Every property has an initializer, so Gson can use the no-argument
 * constructor, and keys missing from the JSON keep their defaults.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.data.GameCareerWeekDetail

class GameCareerWeekTimeResp {
    /**
     * 周游戏总时长
     */
    @SerializedName("weekTotalPlayTime")
    @Expose
    var weekTotalPlayTime: Long = 0

    /**
     * 周每日游戏平均时长（无游戏为 0)
     */
    @SerializedName("weekDailyPlayTime")
    @Expose
    var weekDailyPlayTime: Long = 0

    /**
     * 指定用户超过一周内百分之多少玩家，保留1位小数，默认一位0.0表示无，区间最大99.0%,最小1.0%
     */
    @SerializedName("exceedPercent")
    @Expose
    var exceedPercent = 0f

    /**
     * 周玩过游戏列表的游戏对象
     */
    @SerializedName("gamelist")
    @Expose
    var gamelist: ArrayList<GameCareerWeekDetail>? = null

    /**
     * Defaults to an empty string rather than null when the key is absent.
     */
    @SerializedName("faq")
    @Expose
    var faq = ""
    var selectedGameBean: GameCareerWeekDetail? = null
    var isPreOccupiedSpace = false
}
