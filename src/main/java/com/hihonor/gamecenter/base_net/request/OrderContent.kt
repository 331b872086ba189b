/*
 * Pairs a reserved item's calendar title with its source code, mapped by Gson and Serializable for
 * Java serialization.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @desc 预约成功后日历模型数据
 */
class OrderContent : Serializable {

    // 订阅游戏、软件标题
    @SerializedName("calendarTitle")
    @Expose
    var calendarTitle: String? = ""

    // 订阅源，来自游戏、软件最佳应用市场用来区分查询出来的订阅游戏、软件
    // 1.来自荣耀游戏中心  calendarSource = 1
    // 2.来自荣耀软件最佳应用市场  calendarSource =0
    @SerializedName("calendarSource")
    @Expose
    var calendarSource: String? = ""

    /**
     * Known calendarSource codes; both fields start as empty strings, which match none of these.
     */
    companion object {
        const val calendarSourceFromRYGameCenter = "1"
        // 5.来自荣耀游戏盒
        const val calendarSourceFromHGameBox = "5"
        const val calendarSourceFromRYMarket = "0"
        const val calendarSourceFromHMarket = "4"
    }

    /**
     * Prints both fields as they stand, so a null shows as the text null.
     */
    override fun toString(): String {
        return "OrderContent(calendarTitle=$calendarTitle, calendarSource=$calendarSource)"
    }
}
