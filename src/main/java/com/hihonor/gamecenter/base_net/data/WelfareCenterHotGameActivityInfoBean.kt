/*
 * Describes the welfare center's hot-game section as three activity lists (reserve, download,
 * more), each with its own order value, plus a selection index that sits outside the serialized
 * fields.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Description: 福利中心热门游戏
 */
data class WelfareCenterHotGameActivityInfoBean (

    // 预约位顺序
    @Expose
    @SerializedName("reservePosition")
    var reservePosition: Int = HOTGAME_ACTIVITY_ID_RESERVE,

    // 下载位顺序
    @Expose
    @SerializedName("downloadPosition")
    var downloadPosition: Int = HOTGAME_ACTIVITY_ID_DOWNLOAD,

    // 更多位顺序
    @Expose
    @SerializedName("morePosition")
    var morePosition: Int = HOTGAME_ACTIVITY_ID_MORE,

    // 预约活动列表
    @Expose
    @SerializedName("reserveActivityList")
    var reserveActivityList: ArrayList<WelfareCenterHotGameActivityBean>? = null,

    // 下载活动列表
    @Expose
    @SerializedName("downloadActivityList")
    var downloadActivityList: ArrayList<WelfareCenterHotGameActivityBean>? = null,

    // 更多活动列表
    @Expose
    @SerializedName("moreActivityList")
    var moreActivityList: ArrayList<WelfareCenterHotGameActivityBean>? = null

): Serializable {
    /**
     * Every constructor parameter has a default, so Kotlin emits a no-arg constructor; Gson then
     * keeps the order 1, 2, 3 for absent fields.
     */
    companion object {
        const val HOTGAME_ACTIVITY_ID_RESERVE = 1
        const val HOTGAME_ACTIVITY_ID_DOWNLOAD = 2
        const val HOTGAME_ACTIVITY_ID_MORE = 3
    }

    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it; starts
     * at -1.
     */
    var selectedPostion = -1
}
