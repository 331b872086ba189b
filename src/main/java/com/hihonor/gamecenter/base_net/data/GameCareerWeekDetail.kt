/*
 * Holds one game's weekly play summary, filled from JSON through Gson field names: a per-day list
 * of GameCareerDayTime totals, the week's total and daily average, and an exceed percentage,
 * beside the game's package name, name and icon. Two fields without annotations, isTotalWeekTime
 * and selected, hold state set in code.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * 周体验详情
 */
class GameCareerWeekDetail {

    /**
     * 每天游玩的时长
     */
    @Expose
    @SerializedName("weekPlayTime")
    var weekPlayTime: ArrayList<GameCareerDayTime>? = null

    /**
     * 游戏包名
     */
    @Expose
    @SerializedName("packageName")
    var packageName: String = ""

    /**
     * 游戏名字
     */
    @Expose
    @SerializedName("appName")
    var appName: String = ""

    /**
     * 游戏icon
     */
    @Expose
    @SerializedName("iconUrl")
    var iconUrl: String = ""

    var isTotalWeekTime: Boolean = false

    /**
     * 超过百分之多少
     */
    @Expose
    @SerializedName("exceedPercent")
    var exceedPercent: Float? = 0F

    /**
     * 是否选中
     */
    var selected: Boolean = false

    /**
     * 本周游玩总时长
     */
    @Expose
    @SerializedName("totalTime")
    var totalTime: Long = 0

    /**
     * 每日游玩平均时长
     */
    @Expose
    @SerializedName("weekDailyPlayTime")
    var weekDailyPlayTime: Long = 0
}
